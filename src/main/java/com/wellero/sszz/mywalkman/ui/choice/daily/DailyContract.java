/*
 * Declares the three roles of the daily list screen. The model returns the latest list or an
 * earlier day's list as Observables, and the view receives a list or is told to scroll to the top.
 * The presenter is typed on both, and the screen calls it to start either request.
 */
package com.wellero.sszz.mywalkman.ui.choice.daily;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.DailyListBean;

import io.reactivex.Observable;

public interface DailyContract {

    interface Model extends BaseModel {
        Observable<DailyListBean> requestDailyListData();

        Observable<DailyListBean> requestBeforeListData(int date);
    }

    interface View extends BaseView {
        void returnDailyListData(DailyListBean dailyListBean);

        void scrolltoTop();
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getDailyList();

        public abstract void getBeforeList(int date);
    }
}
