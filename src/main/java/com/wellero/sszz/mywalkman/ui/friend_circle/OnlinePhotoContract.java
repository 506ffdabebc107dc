/*
 * Defines the three roles of the online photo screen. The presenter loads a page of pictures and
 * passes it to the view's returnOnlinePictures, and the model role declares a friend-circle
 * stream.
 */
package com.wellero.sszz.mywalkman.ui.friend_circle;

import com.wellero.sszz.mywalkman.base.BaseModel;
import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.BaseView;
import com.wellero.sszz.mywalkman.ui.friend_circle.bean.FriendCircleBean;

import io.reactivex.Flowable;

import java.util.List;

public interface OnlinePhotoContract {

    //View
    interface View extends BaseView {

        void returnOnlinePictures(List<OnlinePictureBean> pictureList);

    }

    interface Model extends BaseModel{
        Flowable<List<FriendCircleBean>>  getFriendCircleDatas();
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * pageNum counts from zero.
         */
        public abstract void getOnlinePictures(int pageNum);

    }

}
