/*
 * Declares the news detail MVP contract. The model turns a post id into an Observable of
 * NewsDetail, the presenter's getNewsDataRequest subscribes to it, and the view receives the
 * article through returnNewsData.
 */
package com.wellero.sszz.mywalkman.ui.news;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.NewsDetail;

import io.reactivex.Observable;

public interface NewsDetailContract {


    interface View extends BaseView{

        void returnNewsData(NewsDetail newsDetailBean);

    }

    interface Model extends BaseModel{

        Observable<NewsDetail> getOneNewsData(String newsPostId);
    }

    abstract class Presenter extends BasePresenter<View,Model>{

        public abstract void getNewsDataRequest(String newsPostId);

    }
}
