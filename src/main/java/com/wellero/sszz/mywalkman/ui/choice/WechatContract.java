package com.wellero.sszz.mywalkman.ui.choice;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.WXDataBean;
import com.wellero.sszz.mywalkman.bean.WxHomeBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the WeChat list screens. The view receives pages of WxHomeBean, and the model
 * fetches list pages and runs searches.
 */
public class WechatContract {


    interface View extends BaseView {

        void returnWXDatas(List<WxHomeBean> list);
    }

    interface Model extends BaseModel {
        /**
         * The argument order is (page, pagesize). The presenter methods take (pageSize, starPage),
         * the other way round.
         */
        Observable<List<WxHomeBean>> getWXDataList(int page, int pagesize);
        Observable<List<WXDataBean>> searchWXData(int page, int page_size, String word);
    }

    public static abstract class Presenter extends BasePresenter<WechatContract.View, WechatContract.Model> {

        public abstract void requestWeChatData(int pageSize, int starPage);

        public abstract void searchWeChatData(int pageSize, int starPage, String keyword);
    }
}
