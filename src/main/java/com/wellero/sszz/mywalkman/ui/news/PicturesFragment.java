/*
 * Shows a two-column staggered grid of pictures fetched page by page through the presenter, with
 * pull-to-refresh, load-more at the end of the list and a full-screen loading tip for the first
 * page. The field mStartPage is the shared state: onRefresh and reload reset it to 1, and
 * onLoadMoreRequested increments it. The presenter callbacks (returnPictures, showEmptyLayout,
 * showErrorTip) read it to choose between replacing the whole list with a full-screen status and
 * appending with an update to the adapter's load-more footer. initView registers with the
 * activity-scoped event bus and onDestroyView unregisters, so while the view exists, selecting tab
 * position 1 scrolls to the top and refreshes.
 */
package com.wellero.sszz.mywalkman.ui.news;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseFragment;
import com.wellero.sszz.mywalkman.bean.PhotoGirl;
import com.wellero.sszz.mywalkman.bean.PictureBean;
import com.wellero.sszz.mywalkman.bean.PixabayBean;
import com.wellero.sszz.mywalkman.eventbus.EventBusActivityScope;
import com.wellero.sszz.mywalkman.eventbus.event.TabSelectedEvent;
import com.wellero.sszz.mywalkman.ui.pictures.PicturesContract;
import com.wellero.sszz.mywalkman.ui.pictures.PicturesDetailActivity;
import com.wellero.sszz.mywalkman.ui.pictures.PicturesListAdapter;
import com.wellero.sszz.mywalkman.ui.pictures.PicturesModel;
import com.wellero.sszz.mywalkman.ui.pictures.PicturesPresenter;
import com.wellero.sszz.mywalkman.utils.FileUtils;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.widget.loading.LoadStatus;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;
import com.wellero.sszz.mywalkman.widget.loading.OnReloadListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 图片列表界面
 */
public class PicturesFragment extends BaseFragment<PicturesPresenter, PicturesModel> implements PicturesContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,OnReloadListener {



    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_picture_tittle)
    TextView mTittle;


    /**
     * Page size sent with every request; page numbers start at 1.
     */
    private static int SIZE = 20;

    /**
     * Backing list handed to the adapter; the click handler rebuilds the detail list from it, so
     * index i in the grid matches index i there.
     */
    private List<PhotoGirl> photoGirls = new ArrayList<>();
    private PicturesListAdapter adapter;
    /**
     * Current page: 1 means the next result replaces the list, and any higher value means it is
     * appended.
     */
    private int mStartPage = 1;

    @BindView(R.id.loadedTip)
    LoadingTip loadingTip;


    public PicturesFragment() {
        //无参数
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picture;
    }


    @Override
    protected void initView() {
        // Paired with the unregister in onDestroyView; onTabSelectEvent only receives events while
        // registered.
        EventBusActivityScope.getDefault(_mActivity).register(this);
        initAdapter();
        setLoadingTip(loadingTip, this);
        setLoadingStatus(LoadStatus.LOADING);
        // The first page is requested while the full-screen loading tip shows; a later callback
        // switches the tip away.
        mPresenter.getPhotosListDataRequest(mStartPage, SIZE);
    }

    @Subscribe
    public void onTabSelectEvent(TabSelectedEvent event) {
        // Only the tab at position 1 reacts; selections of other tabs are ignored.
        if (event.position != 1)
            return;
        //处理事件
        recyclerView.smoothScrollToPosition(0);
        onRefresh();
    }

    private void initAdapter() {
        swipeRefreshLayout.setRefreshing(false);
        adapter = new PicturesListAdapter(R.layout.item_photo, photoGirls);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setItemPrefetchEnabled(false);
        // GAP_HANDLING_NONE stops the layout manager from moving items between columns to fill
        // gaps after layout.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);

        // Binding to recyclerView makes reaching the end of the list call onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        /**
         * item点击事件
         */
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The detail list is rebuilt from every loaded item on each click, each title
                // being the domain of its URL, so the detail screen can page through all pictures
                // starting at the tapped position i.
                ArrayList<PictureBean> picList = new ArrayList<>();
                for (PhotoGirl photoGirl : photoGirls) {
                    PictureBean pic = new PictureBean();
                    pic.picUrl = photoGirl.getUrl();
                    pic.picTitle = FileUtils.getDomain(photoGirl.getUrl());
                    picList.add(pic);
                }

                LogUtils.loge("点击的图片地址：" + picList.get(i).picUrl + ",position:" + i);
                PicturesDetailActivity.startAction(getContext(), picList, i);

            }
        });


    }


    /**
     * 返回数据
     */
    @Override
    public void returnPictures(List<PhotoGirl> list) {
        // Page 1 (first load, refresh or reload) clears and refills the shared list; later pages
        // append and then either re-arm the footer for another page or, when the page came back
        // null or empty, mark the end so no further load is requested.
        if (mStartPage == 1) {
            photoGirls.clear();//数据源中的数据清空
            photoGirls.addAll(list);
            adapter.setNewData(photoGirls);
        } else {
            // addData appends to photoGirls, the list the adapter holds.
            adapter.addData(list);
            if (list != null && list.size() > 0) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void returnPixabay(List<PixabayBean.HitsBean> list) {

    }


    @Override
    public void showEmptyLayout() {
        super.showEmptyLayout();
        // For page 1 the whole screen shows the empty state; for later pages an in-progress
        // load-more is ended instead.
        if (mStartPage == 1) {
            setLoadingStatus(LoadStatus.EMPTY);
        } else {
            if (adapter.isLoading()) {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void stopLoading() {
        // The full-screen tip is always cleared; then either the refresh spinner stops or, when no
        // refresh is showing, an active load-more is ended.
        setLoadingStatus(LoadStatus.FINISH);
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
        else {
            if (adapter.isLoading()) {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // On page 1 the full-screen error tip appears and its reload calls reload; on later pages
        // the load-more is marked as failed while mStartPage keeps its already incremented value.
        if (mStartPage == 1) {
            setLoadingStatus(LoadStatus.ERROR);
        } else {
            if (adapter.isLoading()) {
                adapter.loadMoreFail();
            }

        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes returnPictures replace the list instead of appending.
        mStartPage = 1;
        swipeRefreshLayout.setRefreshing(true);
        mPresenter.getPhotosListDataRequest(mStartPage, SIZE);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: after pages 1 and 2 have loaded, mStartPage is 2, so this step moves it to 3
        // and requests page 3 with 20 items.
        mStartPage++;
        adapter.setEnableLoadMore(true);
        mPresenter.getPhotosListDataRequest(mStartPage, SIZE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

    @Override
    public void reload() {
        // Shows the full-screen loading tip again before refreshing from page 1.
        setLoadingStatus(LoadStatus.LOADING);
        onRefresh();
    }
}
