/*
 * Defines the model-view-presenter contract for a hot list: the model returns an observable list
 * of HotListBean items, the view receives a list in returnHotDataList, and presenters typed over
 * this View and Model implement getHotDataList.
 */
package com.wellero.sszz.mywalkman.ui.choice.hot;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.HotListBean;

import io.reactivex.Observable;

import java.util.List;

public interface HotContract {
    interface Model extends BaseModel{
        Observable<List<HotListBean>> requestHotDataList();
    }
    interface View extends BaseView {
        void returnHotDataList(List<HotListBean> list);
    }
    abstract class Presenter extends BasePresenter<HotContract.View, HotContract.Model>
    {
        public abstract void getHotDataList();
    }
}
