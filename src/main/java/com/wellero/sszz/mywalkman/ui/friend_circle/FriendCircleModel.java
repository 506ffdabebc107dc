/*
 * Supplies the friend-circle moments built by DataCenter.makeFriendCircleBeans as a Flowable, with
 * RetrofitClient's shared scheduler transformer applied.
 */
package com.wellero.sszz.mywalkman.ui.friend_circle;

import com.wellero.sszz.mywalkman.global.DataCenter;
import com.wellero.sszz.mywalkman.network.RetrofitClient;
import com.wellero.sszz.mywalkman.ui.friend_circle.bean.FriendCircleBean;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.List;

/**
 * 生活圈子数据获取
 */
public class FriendCircleModel implements FriendCircleContract.Model {
    @Override
    public Flowable<List<FriendCircleBean>> getFriendCircleDatas() {
        return Flowable.create(new FlowableOnSubscribe<List<FriendCircleBean>>() {
                                   @Override
                                   public void subscribe(FlowableEmitter<List<FriendCircleBean>> e) throws Exception {
                                       // The list is built when a subscriber subscribes, not when
                                       // getFriendCircleDatas is called, and is emitted as a
                                       // single item; BUFFER holds it until the subscriber
                                       // requests it.
                                       e.onNext(DataCenter.makeFriendCircleBeans());
                                   }
                               }, BackpressureStrategy.BUFFER
        ).compose(RetrofitClient.schedulersFlowableTransformer());
    }
}
