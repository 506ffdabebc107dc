/*
 * Hosts one of two video screens in a single container, chosen by the boolean extra IS_HOT_VIDEO
 * when the view is built: true shows VideosMainFragment, while false or absent shows
 * OnLineMovieFragment. It also ties the Jzvd player to the activity lifecycle. All videos are
 * released on pause, and the player handles back presses first.
 */
package com.wellero.sszz.mywalkman.ui.movie_play;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivityNoSwipe;
import com.wellero.sszz.mywalkman.ui.news.VideosMainFragment;
import com.wellero.sszz.mywalkman.ui.online.OnLineMovieFragment;
import com.wellero.sszz.mywalkman.utils.LogUtils;

/**
 * 电影类型的集合目前分为几类： 《1》在线电影 《2》最热电影（即“热门视频”）
 */
public class MovieActivity extends BaseActivityNoSwipe {

    @BindView(R.id.fl_container)
    FrameLayout flContainer;  //根据不同的Intent参数设置不同的Fragment

    @Override
    public int getLayoutId() {
        return R.layout.activity_movie_type;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTranslanteBar();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A missing extra reads as false, so a plain launch gets the online movie list.
        boolean isCurrentHotMovie = getIntent().getBooleanExtra("IS_HOT_VIDEO", false);
        LogUtils.loge("当前是最热视频：" + isCurrentHotMovie);
        if (isCurrentHotMovie) {
            fragmentTransaction.replace(R.id.fl_container, new VideosMainFragment());
        } else {
            fragmentTransaction.replace(R.id.fl_container, new OnLineMovieFragment());
        }
        // Committing while allowing state loss avoids an exception if the activity state was
        // already saved, but the transaction may then be lost if the activity is recreated.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing every player here stops playback and sound as soon as the screen leaves the
        // foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressedSupport() {
        //播放器先处理返回键（如退出全屏）
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }
}
