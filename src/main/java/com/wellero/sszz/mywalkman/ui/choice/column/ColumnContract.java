/*
 * Declares the three roles of the column feature. The Model returns the column list and one
 * column's stories as Observables, the Presenter requests them through its abstract methods, and
 * the View receives each result through its matching return callback.
 */
package com.wellero.sszz.mywalkman.ui.choice.column;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.ColumnDetailListBean;
import com.wellero.sszz.mywalkman.bean.ColumnListBean;

import io.reactivex.Observable;

public interface ColumnContract {

    interface Model extends BaseModel {

        Observable<ColumnListBean> requestColumnList();

        Observable<ColumnDetailListBean> requestColumnDetailList(int id);
    }

    interface View extends BaseView {

        void returnColumnList(ColumnListBean columnListBean);

        void returnColumnChildList(ColumnDetailListBean columnDetailListBean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getColumnList();

        public abstract void getColumnChildList(int id);
    }
}
