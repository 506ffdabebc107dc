/*
 * Groups the View, Model and Presenter types for the video list screen. VideosFragment implements
 * View, VideoModel implements Model, and VideoPresenter extends Presenter, which BasePresenter
 * parameterizes with the View and Model types.
 */
package com.wellero.sszz.mywalkman.ui.video;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.VideoChannelBean;
import com.wellero.sszz.mywalkman.bean.VideoData;
import com.wellero.sszz.mywalkman.bean.VideoDetailBean;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public interface VideosContract {

    interface View extends BaseView {
        void returnVideoList(List<VideoDetailBean> videos);

        void returnVideoListData(List<VideoData> data);

        void scrolltoTop();
    }

    interface Model extends BaseModel {
        Single<List<VideoData>> getVideoListData(String category, int page);

        /**
         * 请求热点视频
         *
         * @param startPage 请求页码
         */
        Flowable<List<VideoChannelBean>> loadHotVideo(int startPage);

        /**
         * Pages like loadHotVideo. type and value select the channel: VideosFragment passes "list"
         * and its channel argument.
         */
        Flowable<List<VideoDetailBean>> loadVideoDetail(int start, String type, String value);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void requestHotVideo(int startPage);

        public abstract void requestVideoDetails(int startPage, String type, String value);
    }
}
