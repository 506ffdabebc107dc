/*
 * Declares the MVP contract for the news screen. The model exposes the user's own channels as an
 * Observable list, the presenter's loadMineChannelsRequest starts that load, and the view receives
 * the result through returnMyNewsChannels. BasePresenter's type parameters tie the presenter to
 * this View and Model pair.
 */
package com.wellero.sszz.mywalkman.ui.news;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.NewsChannelBean;

import io.reactivex.Observable;

import java.util.List;

public interface NewsContract {
    /**
     * View
     */
    interface View extends BaseView {
        /**
         * 返回我的频道数据
         */
        void returnMyNewsChannels(List<NewsChannelBean> list);

    }

    /**
     * Model
     */
    interface Model extends BaseModel {
        /**
         * 加载我的频道
         */
        Observable<List<NewsChannelBean>> loadMineNewsChannels();



    }

    /**
     * Presenter
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 请求加载我的频道
         */
        public abstract void loadMineChannelsRequest();

    }


}
