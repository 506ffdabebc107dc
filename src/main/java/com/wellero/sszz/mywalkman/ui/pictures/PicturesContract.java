/*
 * Declares the model, view and presenter roles for a picture list screen. The methods pair up by
 * type: the PhotoGirl list from getPhotosListData matches returnPictures, and the hits inside a
 * PixabayBean match returnPixabay. Every request takes a page number and a page size.
 */
package com.wellero.sszz.mywalkman.ui.pictures;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.bean.PhotoGirl;
import com.wellero.sszz.mywalkman.bean.PixabayBean;

import io.reactivex.Observable;

import java.util.List;

public interface PicturesContract {
    interface Model extends BaseModel {
        Observable<List<PhotoGirl>> getPhotosListData(int page, int size);
        Observable<PixabayBean> getPixabayListData(int page, int size);

    }

    interface View extends BaseView {
        void returnPictures(List<PhotoGirl> photos);
        void returnPixabay(List<PixabayBean.HitsBean> hits);
    }

    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void getPhotosListDataRequest(int page, int size);
        public abstract void getPixabayData(int page, int size);

    }
}
