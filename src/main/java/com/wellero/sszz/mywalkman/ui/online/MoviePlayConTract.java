/*
 * Defines the roles for loading movie play info by id: the model supplies an Observable of
 * MoviePlayBean, the presenter requests it, and the view receives it.
 */
package com.wellero.sszz.mywalkman.ui.online;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.MoviePlayBean;

import io.reactivex.Observable;

public interface MoviePlayConTract {

    interface View extends BaseView{
        void returnVideoInfo(MoviePlayBean bean);
    }
    interface Model extends BaseModel{
        Observable<MoviePlayBean> getVideoInfo(String id);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void requestVideoInfo(String id);
    }

}
