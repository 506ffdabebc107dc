/*
 * Defines the model-view-presenter contract for the list of themes: the model returns an
 * observable ThemeListBean, the view receives it through returnThemeData, and concrete presenters
 * implement the public getThemeData over this View and Model.
 */
package com.wellero.sszz.mywalkman.ui.choice.theme;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.ThemeListBean;

import io.reactivex.Observable;

public interface ThemeContract {
    interface Model extends BaseModel{
        Observable<ThemeListBean> requestThemeList();
    }
    interface View extends BaseView {
        void returnThemeData(ThemeListBean list);
    }
    abstract class Presenter extends BasePresenter<View, Model>
    {
        public abstract void getThemeData();
    }
}
