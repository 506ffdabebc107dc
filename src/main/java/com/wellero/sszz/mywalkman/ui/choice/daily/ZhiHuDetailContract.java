/*
 * Declares the roles of the story detail screen. The model fetches a daily or hot story by id as
 * an Observable, or an article from a second service as a Flowable. The view receives either
 * result type, and the presenter exposes one method per fetch. Daily and hot details share one
 * bean type and one view callback.
 */
package com.wellero.sszz.mywalkman.ui.choice.daily;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.DailyDetailBean;
import com.wellero.sszz.mywalkman.bean.FreshNewsArticleBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;

public interface ZhiHuDetailContract {

    interface Model extends BaseModel {
        Observable<DailyDetailBean> requestDailyDetail(int id);

        Observable<DailyDetailBean> requestHotDetail(int id);

        Flowable<FreshNewsArticleBean> requestJianDan(int id);
    }

    interface View extends BaseView {
        void returnDailyDetail(DailyDetailBean bean);

        void returnJianDanData(FreshNewsArticleBean bean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getJianDan(int id);

        public abstract void getDailyDetailInfo(int id);

        public abstract void getHotDetailInfo(int id);
    }
}
