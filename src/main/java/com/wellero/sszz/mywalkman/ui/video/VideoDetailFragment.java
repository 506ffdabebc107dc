/*
 * Full-screen player page for a single video. newInstance packs a VideoData as a Parcelable
 * argument, and initView reads it back, wires the click handler and starts playback with the
 * video's URL, title and poster. Tapping the container or destroying the view releases every Jzvd
 * player, so playback stops once the page is left.
 */
package com.wellero.sszz.mywalkman.ui.video;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseFragment;
import com.wellero.sszz.mywalkman.bean.VideoData;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;

public class VideoDetailFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.jz_video_detail)
    JzvdStd mVideoPlayer;

    @BindView(R.id.rl_video_detail)
    RelativeLayout mLayoutContainer;

    public static final String VIDEO_DATA = "VIDEO_DATA";
    private VideoData mVideoData;

    /**
     * Create the page through this factory: initView reads the argument with no null check, so a
     * fragment built any other way fails there.
     */
    public static VideoDetailFragment newInstance(VideoData videoData) {
        Bundle args = new Bundle();
        args.putParcelable(VIDEO_DATA, videoData);
        VideoDetailFragment fragment = new VideoDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_videos_detail;
    }

    @Override
    protected void initView() {
        mVideoData = getArguments().getParcelable(VIDEO_DATA);
        initListener();
        initVideo();
    }

    private void initVideo() {
        // Uses SCREEN_FULLSCREEN, unlike the SCREEN_NORMAL rows set up in VideosListAdapter.
        mVideoPlayer.setUp(mVideoData.getVideo_url(), mVideoData.getTitle(), Jzvd.SCREEN_FULLSCREEN);
        ImageLoaderUtils.display(_mActivity, mVideoPlayer.posterImageView, mVideoData.getImage());
        mVideoPlayer.startVideo();
    }

    private void initListener() {
        mLayoutContainer.setOnClickListener(this);
    }

    @Override
    public void pop() {
        super.pop();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_video_detail:
                // Players are released before pop, so audio and video stop before the page is
                // removed.
                Jzvd.releaseAllVideos();
                pop();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Covers leaving the page by any route other than the container click, such as back
        // navigation.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void initPresenter() {

    }
}
