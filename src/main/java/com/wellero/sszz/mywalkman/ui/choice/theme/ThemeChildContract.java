/*
 * Defines the model-view-presenter contract for one theme's stories: the model returns an
 * observable ThemeInfoListBean for an id and the view receives it in returnThemeData. The
 * presenter's getThemeChildData is package-private.
 */
package com.wellero.sszz.mywalkman.ui.choice.theme;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.ThemeInfoListBean;

import io.reactivex.Observable;

public interface ThemeChildContract {
    interface Model extends BaseModel{
        Observable<ThemeInfoListBean> requestThemeData(int themeId);
    }
    interface View extends BaseView {
        void returnThemeData(ThemeInfoListBean themeInfo);
    }
    abstract class Presenter extends BasePresenter<View, ThemeChildContract.Model>
    {
        abstract void getThemeChildData(int themeId);
    }
}
