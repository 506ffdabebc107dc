/*
 * Requests movie info for an id through a Retrofit client built for a fixed base URL. It unwraps
 * the ret payload from the response and applies the client's shared scheduler transformer before
 * handing the stream to the presenter.
 */
package com.wellero.sszz.mywalkman.ui.online;

import com.wellero.sszz.mywalkman.api.ApiService;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.MoviePlayBean;
import com.wellero.sszz.mywalkman.bean.MoviePlayInfo;
import com.wellero.sszz.mywalkman.network.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class MoviePlayModel implements MoviePlayConTract.Model {
    @Override
    public Observable<MoviePlayBean> getVideoInfo(String id) {
        return RetrofitClient.getInstance(BaseApplication.getContext(), "http://api.svipmovie.com/front/").create(ApiService.class)
                .getMovieDaily(id).map(new Function<MoviePlayInfo, MoviePlayBean>() {
                    @Override
                    public MoviePlayBean apply( MoviePlayInfo moviePlayInfo) throws Exception {
                        // Only the ret part reaches subscribers. If it is null, RxJava's map turns
                        // that into an error instead of an item.
                        return moviePlayInfo.getRet();
                    }
                }).compose(RetrofitClient.schedulersTransformer());
    }
}
