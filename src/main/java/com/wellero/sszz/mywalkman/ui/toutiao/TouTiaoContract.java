/*
 * Wires the headline list screen together: the presenter fetches a channel's articles through
 * getData, fetches later pages through doLoadMoreData, and hands each batch to the view through
 * returnData.
 */
package com.wellero.sszz.mywalkman.ui.toutiao;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.toutiao.MultiNewsArticleDataBean;

import java.util.List;

public interface TouTiaoContract {
    interface View extends BaseView {
        /**
         * The detail fragment treats a batch as a replacement while a pull-to-refresh is running
         * and as an appended page otherwise.
         */
        void returnData(List<MultiNewsArticleDataBean> newsArticleDataBeans);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * channelId is the one the detail fragment was created with.
         */
        public abstract void getData(String channelId);

        public abstract void doLoadMoreData();
    }

    interface Model extends BaseModel {
    }
}
