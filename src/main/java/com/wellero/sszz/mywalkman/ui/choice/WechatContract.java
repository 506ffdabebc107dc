/*
 * Declares the three roles of the WeChat screens. The View receives a page of WxHomeBean items.
 * The Model returns observables for one page of articles and for a keyword search. The abstract
 * Presenter binds a View and a Model through BasePresenter. View and Model are package-private, so
 * only classes in this package can implement them.
 */
package com.wellero.sszz.mywalkman.ui.choice;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.WXDataBean;
import com.wellero.sszz.mywalkman.bean.WxHomeBean;

import io.reactivex.Observable;

import java.util.List;

public class WechatContract {


    interface View extends BaseView {

        void returnWXDatas(List<WxHomeBean> list);
    }

    interface Model extends BaseModel {
        /**
         * The argument order is (pageSize, page), the same as the presenter methods take
         * (pageSize, starPage).
         */
        Observable<List<WxHomeBean>> getWXDataList(int pageSize, int page);
        /**
         * A search produces WXDataBean items, which is not the WxHomeBean type that the page list
         * uses.
         */
        Observable<List<WXDataBean>> searchWXData(int pageSize, int page, String word);
    }

    public static abstract class Presenter extends BasePresenter<WechatContract.View, WechatContract.Model> {

        public abstract void requestWeChatData(int pageSize, int starPage);

        /**
         * keyword is the search term that goes into the model's word parameter.
         */
        public abstract void searchWeChatData(int pageSize, int starPage, String keyword);
    }
}
