/*
 * Loads the video channel list that an earlier hot-video request cached in shared preferences, and
 * hands it to a ChannelView. getVideoChannels reads the JSON string under "video_channel_data",
 * which VideoModel.loadHotVideo writes, and parses it into VideoChannelBean objects. It then
 * passes the list to returnChannels. The subscription is registered through addSubscribe, so
 * destory can release it later.
 */
package com.wellero.sszz.mywalkman.ui.video;

import com.wellero.sszz.mywalkman.base.BasePresenter;
import com.wellero.sszz.mywalkman.base.CommonSubscriber;
import com.wellero.sszz.mywalkman.bean.VideoChannelBean;
import com.wellero.sszz.mywalkman.network.RetrofitClient;
import com.wellero.sszz.mywalkman.utils.FastJsonUtils;
import com.wellero.sszz.mywalkman.utils.SharePrefUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.List;

public class VideoChannelPresenter extends BasePresenter {

    private final ChannelView mView;

    public void getVideoChannels() {
        addSubscribe(
                Flowable.create(new FlowableOnSubscribe<List<VideoChannelBean>>() {

                    @Override
                    public void subscribe(FlowableEmitter<List<VideoChannelBean>> emitter) throws Exception {

                        // Parsing errors, and any other throwable from reading the cache, go to
                        // onError instead of escaping subscribe, so the subscriber receives a
                        // failed stream rather than a crash on the emitting thread.
                        try {
                            List<VideoChannelBean> channelData = FastJsonUtils.jsonString2Beans(
                                    SharePrefUtil.getInstance().getString("video_channel_data"), VideoChannelBean.class);
                            // A single list is emitted and the stream completes at once, so the
                            // subscriber's onNext runs at most once per call.
                            emitter.onNext(channelData);
                            emitter.onComplete();
                        } catch (Throwable e) {
                            emitter.onError(e);
                        }

                    }

                }, BackpressureStrategy.BUFFER)
                        .compose(RetrofitClient.schedulersFlowableTransformer())
                        .subscribeWith(new CommonSubscriber<List<VideoChannelBean>>(null) {
                            @Override
                            public void onNext(List<VideoChannelBean> channels) {
                                VideoChannelPresenter.this.mView.returnChannels(channels);
                            }

                        }));
    }


    public void destory() {
        // Calls the base unSubscribe, which takes the subscription that getVideoChannels added
        // through addSubscribe; call it when the view is going away.
        unSubscribe();
    }

    public static VideoChannelPresenter create(ChannelView view) {
        return new VideoChannelPresenter(view);
    }

    public VideoChannelPresenter(ChannelView view) {
        mView = view;
    }

    /**
     * 回调接口
     */
    public interface ChannelView {
        void returnChannels(List<VideoChannelBean> data);
    }


}
