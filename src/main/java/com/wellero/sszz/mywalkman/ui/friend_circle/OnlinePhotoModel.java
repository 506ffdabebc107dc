/*
 * Model role of the online photo contract; OnlinePhotoListActivity names it as its model type and
 * passes it to the presenter through setVM.
 */
package com.wellero.sszz.mywalkman.ui.friend_circle;

import com.wellero.sszz.mywalkman.ui.friend_circle.bean.FriendCircleBean;

import io.reactivex.Flowable;

import java.util.List;

public class OnlinePhotoModel implements OnlinePhotoContract.Model {


    @Override
    public Flowable<List<FriendCircleBean>> getFriendCircleDatas() {
        return null;
    }
}
