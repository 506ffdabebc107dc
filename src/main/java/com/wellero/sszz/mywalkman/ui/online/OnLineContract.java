/*
 * Defines the roles for the online home page: the model supplies the home entries as a single
 * list, the presenter's requestMovies starts the load, and the view receives the list.
 */
package com.wellero.sszz.mywalkman.ui.online;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.OnLineHomeData;

import io.reactivex.Single;

import java.util.ArrayList;

public interface OnLineContract {
    interface View extends BaseView {
        void returnOnLineData(ArrayList<OnLineHomeData> onLineHomeDatas);
    }
    interface Model extends BaseModel{
        Single<ArrayList<OnLineHomeData>> getOnLines();
    }
    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void requestMovies();
    }
}
