/*
 * Defines the MVP pieces of the wallpaper list. The Model yields a list of WallpaperBean as a
 * Flowable for a category id and a start value, and the View receives the results. The Presenter
 * ties the two together through BasePresenter.
 */
package com.wellero.sszz.mywalkman.ui.wallpaper;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.dao.WallpaperBean;

import io.reactivex.Flowable;

import java.util.List;

public interface WallpaperContract {

    interface Model extends BaseModel {
        /**
         * WallpaperFragment passes its page index, starting at 0, as start.
         */
        Flowable<List<WallpaperBean>> getWallpapers(String id, int start);
    }

    interface View extends BaseView {
        void returnWallpapers(List<WallpaperBean> pictures);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getWallpapers(String id, int start);
    }

}
