/*
 * Declares the three roles of one news-list page. The view receives a page of summaries or a
 * request to scroll to the top, the model returns a page as an Observable, and the presenter takes
 * a channel id and a start page.
 */
package com.wellero.sszz.mywalkman.ui.news;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.dao.NewsSummary;

import io.reactivex.Observable;

import java.util.List;

public interface NewsListContract  {
    interface  View extends BaseView{
        void  returnNewsListData(List<NewsSummary> newsSummaries);
        void  scrolltoTop();
    }

    interface Model extends BaseModel{
        Observable<List<NewsSummary>> getNewsListDataRequest(String newsChannelId, int pageSize, int startPage);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        /**
         * Unlike the model call, this takes no page size, so the presenter's implementation has to
         * supply it.
         */
        public abstract void getNewsListDataRequest(String newsChannelId, int startPage);
    }
}
