/*
 * Fetches the online home sections in one network call and narrows them to the ones the home
 * screen shows. The response's list is flattened into single entries, and an entry is kept only
 * when its show type is "IN" or "banner". The kept entries are collected back into one list and
 * copied into an ArrayList to match the contract's return type. The request runs on the io
 * scheduler and the result is delivered on the Android main thread, so the subscriber can update
 * views directly. Nothing is sent until the returned Single is subscribed.
 */
package com.wellero.sszz.mywalkman.ui.online;

import android.annotation.SuppressLint;

import com.wellero.sszz.mywalkman.api.ApiService;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.OnLineHomeData;
import com.wellero.sszz.mywalkman.bean.OnLineMovieBean;
import com.wellero.sszz.mywalkman.network.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OnLineModel implements OnLineContract.Model {
    @SuppressLint("CheckResult")
    @Override
    public Single<ArrayList<OnLineHomeData>> getOnLines() {

        return RetrofitClient.getInstance(BaseApplication.getContext(), "http://api.svipmovie.com/front/")
                .create(ApiService.class)
                .getOnlineMovies()
                .flatMap(new Function<OnLineMovieBean, ObservableSource<OnLineHomeData>>() {
                    @Override
                    public ObservableSource<OnLineHomeData> apply(OnLineMovieBean onLineMovieBean) throws Exception {
                        // Each response becomes a stream of its list entries, so the filter below
                        // sees sections one at a time rather than the whole response.
                        return Observable.fromIterable(onLineMovieBean.getRet().getList());
                    }
                })
                .filter(new Predicate<OnLineHomeData>() {
                    @Override
                    public boolean test(OnLineHomeData onLineHomeData) throws Exception {
                        String showType = onLineHomeData.getShowType();
                        // The constant is compared first, so an entry with a null show type is
                        // dropped instead of throwing.
                        return "IN".equals(showType) || "banner".equals(showType);
                    }
                })
                .toList()
                .map(new Function<List<OnLineHomeData>, ArrayList<OnLineHomeData>>() {
                    @Override
                    public ArrayList<OnLineHomeData> apply(List<OnLineHomeData> onLineHomeData) throws Exception {
                        // toList yields a plain List; copying it gives the ArrayList the signature
                        // needs. If no entry passed the filter, the result is an empty list, not
                        // an error.
                        ArrayList<OnLineHomeData> onLineHomeDataArrayList = new ArrayList<>();
                        onLineHomeDataArrayList.addAll(onLineHomeData);
                        return onLineHomeDataArrayList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }
}
