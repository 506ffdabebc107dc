/*
 * Declares the view, model and presenter roles of the saved-items screen: the presenter fetches
 * one page of records of one type and hands the list to the view through returnData.
 */
package com.wellero.sszz.mywalkman.ui.user.collection;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.CollectionBean;

import java.util.List;

public interface CollectionContract {

    interface View extends BaseView {
        /**
         * Receives one page of records, which may be empty.
         */
        void returnData(List<CollectionBean> data);
    }

    interface Model extends BaseModel {

    }

    abstract class Presenter extends BasePresenter<CollectionContract.View, CollectionContract.Model> {
        /**
         * page is zero-based and selects which block of rows to fetch.
         */
        public abstract void getData(int type,int page);

    }
}
