/*
 * Loads one page of a channel's movies. It requests typed videos by channel id and page, maps the
 * response to its movie list, and applies the client's shared scheduler transformer. The caller
 * can only tell that the list has ended when it gets an empty page back.
 */
package com.wellero.sszz.mywalkman.ui.online;

import com.wellero.sszz.mywalkman.api.ApiService;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.MoviesDetailBean;
import com.wellero.sszz.mywalkman.bean.MoviesListBean;
import com.wellero.sszz.mywalkman.network.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class OnLineMovieModel implements OnLineMovieContract.Model {

    @Override
    public Observable<List<MoviesDetailBean>> getMoviesList(String channelId, int page) {
        return RetrofitClient.getInstance(BaseApplication.getContext(), "http://api.svipmovie.com/front/")
                .create(ApiService.class)
                .getTypedVideos(channelId,page)
                .map(new Function<MoviesListBean, List<MoviesDetailBean>>() {
                    @Override
                    public List<MoviesDetailBean> apply(MoviesListBean moviesListBean) throws Exception {
                        moviesListBean.getRet().getTotalPnum();
                        moviesListBean.getRet().getPnum();
                        // RxJava 2 map does not accept null, so a null list ends the stream with
                        // an error instead of an empty page.
                        return moviesListBean.getRet().getList();
                    }
                }).compose(RetrofitClient.schedulersTransformer());
    }
}
