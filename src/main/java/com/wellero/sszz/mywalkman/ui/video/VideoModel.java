/*
 * Supplies video list data. loadHotVideo fetches the hot-video channel list and caches it as JSON
 * in shared preferences, where VideoChannelPresenter reads it. loadVideoDetail fetches one page of
 * a channel selected by type and value. Each call asks RetrofitClient for a client and creates an
 * ApiService from it.
 */
package com.wellero.sszz.mywalkman.ui.video;

import com.wellero.sszz.mywalkman.api.ApiService;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.bean.VideoChannelBean;
import com.wellero.sszz.mywalkman.bean.VideoData;
import com.wellero.sszz.mywalkman.bean.VideoDetailBean;
import com.wellero.sszz.mywalkman.network.RetrofitClient;
import com.wellero.sszz.mywalkman.utils.FastJsonUtils;
import com.wellero.sszz.mywalkman.utils.SharePrefUtil;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Network side of the video list. It fetches hot channels and per-channel details from the same
 * base URL, and both results go through schedulersFlowableTransformer.
 */
public class VideoModel implements VideosContract.Model {

    @Override
    public Flowable<List<VideoChannelBean>> loadHotVideo(int page) {
        return RetrofitClient.getInstance(BaseApplication.getContext(), "http://api.iclient.ifeng.com/").create(ApiService.class).getVideoChannel(page)
                .map(new Function<List<VideoChannelBean>, List<VideoChannelBean>>() {
                    @Override
                    public List<VideoChannelBean> apply(List<VideoChannelBean> beans) throws Exception {
                        //将请求到的频道数据保存起来
                        String channelData = FastJsonUtils.toJsonString(beans);
                        // VideoChannelPresenter.getVideoChannels reads this same key, so renaming
                        // it here breaks that reader.
                        SharePrefUtil.getInstance().putString("video_channel_data", channelData);
                        return beans;
                    }
                })
                .compose(RetrofitClient.schedulersFlowableTransformer());
    }

    @Override
    public Flowable<List<VideoDetailBean>> loadVideoDetail(int page, String type, String value) {
        return RetrofitClient.getInstance(BaseApplication.getContext(), "http://api.iclient.ifeng.com/").create(ApiService.class).getVideoDetail(page, type, value)
                .compose(RetrofitClient.schedulersFlowableTransformer());
    }

    @Override
    public Single<List<VideoData>> getVideoListData(String category, int page) {
        return null;
    }
}
