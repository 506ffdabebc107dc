package com.wellero.sszz.mywalkman.ui.joke;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.FreshNewsBean;
import com.wellero.sszz.mywalkman.bean.JdDetailBean;
import com.wellero.sszz.mywalkman.bean.NhdzListBean;
import com.wellero.sszz.mywalkman.bean.QsbkBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract of one joke tab: jandan recent posts, jandan picture comments, and the joke list feeds.
 */
public interface JokeContanct {

    interface View extends BaseView {
        void returnQsbkList(List<QsbkBean> list);

        void getFreshNewsSuccess(FreshNewsBean freshNewsBean);

        void getJianDanSuccess(JdDetailBean data);
    }

    interface Model extends BaseModel {
        Observable<List<NhdzListBean>> loadNhdzList(int page);

        Observable<FreshNewsBean> getFreshNews(int page);

        /**
         * jianDanType is the jandan API method, e.g. "jandan.get_pic_comments".
         */
        Observable<JdDetailBean> getJdDetails(String jianDanType, int page);

        Observable<List<QsbkBean>> loadQsbkList(int page);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * type is the tab position; getType turns it into the feed to load.
         */
        public abstract void getData(int type, int page);

        public abstract void getFreshNews(int page);

        public abstract void getDetailData(String type, int page);

        public abstract void getJockList(int page);

        public abstract String getType(int type);
    }
}
