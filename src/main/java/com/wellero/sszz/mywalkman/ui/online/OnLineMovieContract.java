/*
 * Declares the MVP contract for a paged channel movie list: the presenter takes a channel name or
 * id plus a page number, the model returns that page as an Observable list, and the view receives
 * the list.
 */
package com.wellero.sszz.mywalkman.ui.online;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.MoviesDetailBean;

import io.reactivex.Observable;

import java.util.List;

public interface OnLineMovieContract {
    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * Called by the list activity with its title and current page; pages start at 1.
         */
        public abstract void loadData(String channelName, int page);

        /**
         * 加载视频
         */
        public abstract void loadVideos(String channelId, int page);

        /**
         * 加载ZhiBo
         **/
        public abstract void loadLives(String channelId, int page);




    }

    interface Model extends BaseModel {
        /**
         * 查询视频
         */
       Observable<List<MoviesDetailBean>> getMoviesList(String channelId,int page);
    }

    interface View extends BaseView {
        /**
         * Receives one page per call. The activity decides from its own page counter whether the
         * page replaces the list or is appended.
         */
        void returnMoviesList(List<MoviesDetailBean> list);
    }
}
