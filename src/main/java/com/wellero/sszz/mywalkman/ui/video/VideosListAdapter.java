/*
 * Binds each VideoData row: the title, a formatted play count, and an inline JzvdStd player with
 * the video URL and poster. setUp runs on every bind, so a recycled row's player switches to the
 * new item's URL.
 */
package com.wellero.sszz.mywalkman.ui.video;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.VideoData;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;
import com.wellero.sszz.mywalkman.utils.StringUtils;

import java.util.List;

public class VideosListAdapter extends BaseQuickAdapter<VideoData, BaseViewHolder> {

    public VideosListAdapter(@LayoutRes int layoutResId, @Nullable List<VideoData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoData item) {

        helper.setText(R.id.tv_from_des, item.getTitle())
                .setText(R.id.tv_play_time, String.format(mContext.getResources().getString(R.string.videos_play_times), StringUtils.formatBigNum(Integer.parseInt(item.getPlayTime()))));
        JzvdStd videoPlayer = helper.getView(R.id.videoplayer);
        videoPlayer.setUp(item.getVideo_url(), "", Jzvd.SCREEN_NORMAL);

        ImageLoaderUtils.display(mContext, videoPlayer.posterImageView, item.getImage());
    }
}
