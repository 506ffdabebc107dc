/*
 * Shows one tab of the video list. It reads a channel string and a tab position from its
 * arguments, requests data when it becomes visible and cancels requests when hidden. Results come
 * back through the VideosContract.View callbacks. Position 0 uses the hot-video request, and any
 * other position requests channel details with listType "list" and the channel string. mStartPage
 * is shared by refresh, load-more and the result and error callbacks, which use it to choose
 * between replacing the list and appending to it.
 */
package com.wellero.sszz.mywalkman.ui.video;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseFragment;
import com.wellero.sszz.mywalkman.bean.VideoData;
import com.wellero.sszz.mywalkman.bean.VideoDetailBean;
import com.wellero.sszz.mywalkman.network.RxDisposeManager;
import com.wellero.sszz.mywalkman.widget.loading.LoadStatus;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;
import com.wellero.sszz.mywalkman.widget.loading.OnReloadListener;

import java.util.ArrayList;
import java.util.List;

public class VideosFragment extends BaseFragment<VideoPresenter, VideoModel> implements VideosContract.View,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, OnReloadListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loadedTip)
    LoadingTip loadedTip;

    private VideosListAdapter videosListAdapter;
    private String videoType = "";
    private int videoPosition;
    /**
     * Page currently shown or being requested, starting at 1. Load-more raises it before the
     * request, and a failed later page rolls it back.
     */
    private int mStartPage = 1;

    /**
     * Passed to the adapter as its data list, so adapter positions index this list directly.
     */
    private List<VideoData> mVideoList = new ArrayList<>();
    private String listType = "list";

    @Override
    protected int getLayoutId() {
        return R.layout.framents_news_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {

        // Without arguments, videoType stays empty and videoPosition stays 0, so the tab falls
        // back to the hot-video request.
        if (getArguments() != null) {
            videoType = getArguments().getString("VIDEO_CHANNELS");
            videoPosition = getArguments().getInt("VIDEO_POSITION");
        }

        initAdapter();
        initListener();
        setLoadingTip(loadedTip, this);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            setLoadingStatus(LoadStatus.LOADING);
            if (videoPosition == 0) {
                mPresenter.requestHotVideo(mStartPage);
            } else {
                mPresenter.requestVideoDetails(mStartPage, listType, videoType);
            }

        } else {
            // Cancels the work registered under "VIDEO_TYPE" and the presenter's requests, and
            // clears the loading state while the tab is hidden.
            RxDisposeManager.get().cancel("VIDEO_TYPE");
            mPresenter.unSubscribe();
            setLoadingStatus(LoadStatus.FINISH);
        }
    }

    private void initListener() {

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewAttachedToWindow(View view) {

            }


            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a row scrolls away, playback stops only if that row's player holds the URL
                // now playing, so other rows detaching do not stop the active video.
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    Jzvd currentJzvd = Jzvd.CURRENT_JZVD;
                    // 全屏播放时不释放
                    if (currentJzvd != null && currentJzvd.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }

    private void initAdapter() {

        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        videosListAdapter = new VideosListAdapter(R.layout.item_video_list, mVideoList);
        recyclerView.setAdapter(videosListAdapter);
        //事件监听
        swipeRefreshLayout.setOnRefreshListener(this);
        videosListAdapter.setOnLoadMoreListener(this, recyclerView);
        videosListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the full-screen detail page for the tapped row, using the same list the
                // adapter displays.
                start(VideoDetailFragment.newInstance(mVideoList.get(position)));
            }
        });

    }

    @Override
    public void stopLoading() {
        setLoadingStatus(LoadStatus.FINISH);

        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void showEmptyLayout() {
        // VideoPresenter calls this only for hot-video results without items. On page 1 the whole
        // tab shows the empty state; on later pages the loaded rows stay and only a snackbar
        // appears.
        if (mStartPage == 1) {
            //第一页请求没有数据
            setLoadingStatus(LoadStatus.EMPTY);
        } else {
            showSnackbar("\u6ca1\u6709\u66f4\u591a\u6570\u636e");
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // A failure on page 1 replaces the list with the error state and ends a pull-to-refresh.
        // A failure on a later page keeps the list and marks load-more as failed so the same page
        // can be retried.
        if (mStartPage == 1) {
            setLoadingStatus(LoadStatus.ERROR);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            // Example: loading more from page 1 raises mStartPage to 2. If that request fails, it
            // drops back to 1, and the next load-more asks for page 2 again.
            mStartPage--;
            videosListAdapter.loadMoreFail();
            showSnackbar("\u52a0\u8f7d\u5931\u8d25");
        }
    }


    @Override
    public void returnVideoList(List<VideoDetailBean> videos) {
        // Expects a non-empty list with a non-null first entry, since get(0) throws on an empty
        // list.
        List<VideoData> items = videos.get(0).getItem();
        if (!isFirst) {
            isFirst = true;
        }
        if (mStartPage == 1) {
            mVideoList.clear();
            mVideoList.addAll(items);
            // Page 1 replaces all rows, and the adapter is handed mVideoList again, so item clicks
            // keep indexing the rows on screen.
            videosListAdapter.setNewData(mVideoList);
        } else {
            videosListAdapter.addData(items);
            if (items.size() == 0) {
                videosListAdapter.loadMoreEnd();
            } else {
                videosListAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void returnVideoListData(List<VideoData> videos) {
        if (!isFirst) {
            isFirst = true;
        }
        // Page 1 (initial load, refresh or reload) replaces all rows; later pages append.
        if (mStartPage == 1) {
            mVideoList.clear();
            mVideoList.addAll(videos);
            videosListAdapter.setNewData(mVideoList);
        } else {
            videosListAdapter.addData(videos);
            // An empty later page tells the adapter there is nothing more to load, while a
            // non-empty one re-arms load-more. Example: page 3 arriving with 0 items calls
            // loadMoreEnd.
            if (videos.size() == 0) {
                videosListAdapter.loadMoreEnd();
            } else {
                videosListAdapter.loadMoreComplete();
            }

        }
    }

    @Override
    public void scrolltoTop() {
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so the callbacks see the page being loaded; showErrorTip
        // undoes it on failure.
        mStartPage++;
        if (videoPosition == 0) {
            mPresenter.requestHotVideo(mStartPage);
        } else {
            mPresenter.requestVideoDetails(mStartPage, listType, videoType);
        }
    }


    @Override
    public void onRefresh() {
        // Resetting to 1 makes the result callbacks replace the list rather than append to it.
        mStartPage = 1;
        if (videoPosition == 0) {
            mPresenter.requestHotVideo(mStartPage);
        } else {
            mPresenter.requestVideoDetails(mStartPage, listType, videoType);
        }
    }

    @Override
    public void reload() {
        // Shows the loading state, then repeats the page-1 request through onRefresh.
        setLoadingStatus(LoadStatus.LOADING);
        onRefresh();
    }

}
