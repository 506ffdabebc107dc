/*
 * Shows one movie: it plays the stream, blurs the poster behind the player, and lists a header
 * with title, actors and description above a three-column grid of recommendations. initView reads
 * the extras, builds the player and list, and then either waits for the enter transition or asks
 * the presenter at once. Pull-to-refresh and tapping a recommendation ask again. Every answer
 * arrives in returnVideoInfo, which sets up and starts the player, rebuilds the header and swaps
 * the grid's list. movieId holds the last id asked for, and mRecommendVideos holds the list the
 * grid shows.
 */
package com.wellero.sszz.mywalkman.ui.online;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.bean.MovieDetailBean;
import com.wellero.sszz.mywalkman.bean.MoviePlayBean;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.utils.NetWorkUtils;
import com.wellero.sszz.mywalkman.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Plays one movie picked on another screen. Its id, title and image come in as intent extras. The
 * details are requested once the shared-element enter transition ends when opened from the list on
 * Lollipop and later, or straight away otherwise.
 */
public class OnLineMoviePlayActivity extends BaseActivity<MoviePlayPresenter,MoviePlayModel> implements MoviePlayConTract.View {

    @BindView(R.id.videoplayer)
    JzvdStd videoplayer;
    @BindView(R.id.mVideoBackground)
    ImageView mVideoBackground;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private PlayMovieAdapter adapter;
    /**
     * Inflated once in initAdapter and reused as the header on every load.
     */
    private View headView;
    private TextView tv_title, tv_tag, expandable_text;
    private ImageView expand_collapse;
    /**
     * Backing list shared with the adapter; returnVideoInfo replaces it with the loaded
     * recommendations, and the click listener indexes into it.
     */
    private List<MovieDetailBean.ChildListBean>  mRecommendVideos = new ArrayList<>();
    /**
     * Filled from the extras; movieId is replaced when a recommendation with a non-empty id is
     * tapped.
     */
    private String movieId,movieTitle,movieImg; //影片详情Id
    public static String IMG_TRANSITION = "IMG_TRANSITION";
    private Transition transition;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {

        setTranslanteBar();
        // initData must run before initTransition, because the detail request made there reads
        // movieId; initAdapter must run before any answer arrives, since returnVideoInfo uses the
        // adapter and header views.
        initData();
        initAdapter();
        initTransition();
        initRefresh();

    }

    private void initAdapter() {

        //隐藏充电标志
        videoplayer.batteryLevel.setVisibility(View.INVISIBLE);

        //返回键
        videoplayer.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Built on the same list object as mRecommendVideos, so both start in step.
        adapter = new PlayMovieAdapter(R.layout.item_recommend_video_list, mRecommendVideos);

        // Inflated without a parent; it becomes the list header only once details arrive.
        headView = LayoutInflater.from(this).inflate(R.layout.item_video_detail_info, null, false);
        tv_title = headView.findViewById(R.id.tv_title);
        tv_tag = headView.findViewById(R.id.tv_tag);
        expand_collapse = headView.findViewById(R.id.expand_collapse);
        expandable_text = headView.findViewById(R.id.expandable_text);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A recommendation with an empty id keeps the previous movieId, so the tap reloads
                // the current movie.
                if(!TextUtils.isEmpty(mRecommendVideos.get(position).getDataId())){
                    movieId=mRecommendVideos.get(position).getDataId();
                }

                mPresenter.requestVideoInfo(movieId);
                // Scrolls back to the top so the new movie's header is in view.
                mRecyclerView.smoothScrollToPosition(0);
            }
        });

    }

    private void initTransition() {
        // Only a start with a shared element (from the list) runs the enter transition; other starts
        // (a push message) load at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getIntent().getBooleanExtra(IMG_TRANSITION, false)) {
            //共享动画
            postponeEnterTransition();
            // The name is set while the transition is postponed, so the player takes the place of
            // the calling screen's shared element.
            ViewCompat.setTransitionName(videoplayer, IMG_TRANSITION);
            addTransitionListener();
            startPostponedEnterTransition();

        } else {
            loadVideoDetail();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void addTransitionListener() {
        // Needs Lollipop, which initTransition checks before calling this.
        transition = getWindow().getSharedElementEnterTransition();
        transition.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {

            }

            @Override
            public void onTransitionEnd(Transition transition) {
                LogUtils.logd("共享动画结束");
                loadVideoDetail();
                // Removing itself means only the first end of this transition triggers a load.
                transition.removeListener(this);
            }

            @Override
            public void onTransitionCancel(Transition transition) {

            }

            @Override
            public void onTransitionPause(Transition transition) {

            }

            @Override
            public void onTransitionResume(Transition transition) {

            }
        });
    }

    private void loadVideoDetail(){
        // With no extras or an empty "id" extra, movieId is null or empty and no request is sent.
        if (!TextUtils.isEmpty(movieId)) {
            mPresenter.requestVideoInfo(movieId);
        }
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadVideoDetail();
            }
        });
    }

    //获取传递过来的数据
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            movieId = bundle.getString("id");
            movieTitle = bundle.getString("title");
            movieImg = bundle.getString("img_url");
            LogUtils.loge("传递过来的信息:"+movieId+",标题:"+movieTitle+",图片:"+movieImg);
        }

    }

    @Override
    public void stopLoading() {

    }

    /**
     * 展示视频详情信息
     * @param moviePlayBean
     */
    @Override
    public void returnVideoInfo(MoviePlayBean moviePlayBean) {

        // Only a pull-to-refresh leaves the layout refreshing; loads from the transition or a tap
        // skip this.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }

        // On Wi-Fi the HD stream is used, otherwise the smooth one; the player title is empty, and
        // the header below shows the title.
        videoplayer.setUp(getVideoUrl(moviePlayBean)
                , "", Jzvd.SCREEN_NORMAL);
        ImageLoaderUtils.display(this, videoplayer.posterImageView, moviePlayBean.getPic());
        videoplayer.startVideo();

        setBackground(moviePlayBean.getPic());

        // Clearing first keeps exactly one header, because the same headView is added again on
        // every reload.
        adapter.removeAllHeaderView();
        //添加HeaderView  头部视频简介
        adapter.addHeaderView(headView);

        setVideoDetailInfo(moviePlayBean);

        // With a null or empty list, the grid keeps the previous recommendations and
        // mRecommendVideos is not replaced.
        if (null != moviePlayBean.getList() && moviePlayBean.getList().size() > 0) {

            //获取精彩推荐的数据
            mRecommendVideos = moviePlayBean.getList().get(0).getChildList();
            adapter.setNewData(mRecommendVideos);
        }
    }

    private void setVideoDetailInfo(MoviePlayBean moviePlayBean) {
        tv_title.setText(moviePlayBean.getTitle());

        expandable_text.setText(moviePlayBean.getDescription());

        tv_tag.setText("演员: " + moviePlayBean.getActors());

    }

    private String getVideoUrl(MoviePlayBean moviePlayBean) {
        if (NetWorkUtils.isWifiConnected(this)) {
            return moviePlayBean.getHDURL();
        } else {
            return moviePlayBean.getSmoothURL();
        }

    }

    private void setBackground(String img_url) {

        // An empty image URL leaves the background showing whatever it had before.
        if(TextUtils.isEmpty(img_url)){
            return;
        }

        // Blur radius 50 turns the poster into a blurred backdrop behind the player.
        Glide.with(this).load(img_url)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(50)))
                .into(mVideoBackground);
    }

    @Override
    public void onBackPressedSupport() {
        // The player takes the press when it can handle it itself, for example by leaving full
        // screen; only otherwise does the activity handle back.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases every player when the screen goes to the background.
        Jzvd.releaseAllVideos();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_movie_play;
    }

    @Override
    public void showErrorTip(String msg) {
        // Any error ends the refresh spinner and shows a fixed toast; msg is not displayed.
        mRefreshLayout.finishRefresh();
        ToastUtils.showShort("加载失败");
    }
}
