/*
 * Sets out the MVP roles for the movie list. The view receives lists of movies, the model exposes
 * RxJava observables for loading movies by type and for sending a rating, and the presenter
 * connects them.
 */
package com.wellero.sszz.mywalkman.ui.movie;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.MovieInfo;

import io.reactivex.Observable;

import java.util.List;

public interface MovieContract {

    interface View extends BaseView {

        // 展示电影列表
        void returnMovieInfos(List<MovieInfo> movieInfos);

    }

    interface Model extends BaseModel {

        /**
         * Both paging values go to the server as given, and method and type choose which list is
         * returned.
         */
        Observable<List<MovieInfo>> loadMovieByType(int pageSize, int startPage, String method, String type);

        // 返回评分之后的服务器结果
        Observable<Boolean> loadRatingResult(String movieId, int userId, int rating);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        // 处理Model和View的交互
        public abstract void requestMovieByType( int pageSize,int page, String method, String type);
    }
}
