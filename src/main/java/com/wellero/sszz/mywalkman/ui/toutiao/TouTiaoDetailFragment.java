/*
 * Shows one news channel as a list with pull-to-refresh and load-more. newInstance stores the
 * channel id in the arguments, and initView reads it and wires the adapter and refresh layout.
 * loadData asks the presenter for the channel when the fragment becomes visible or the user pulls
 * down; pulling up requests the next page. Results come back through returnData, which replaces
 * the list during a refresh and appends otherwise. stopLoading, showEmptyLayout and showErrorTip
 * close whichever gesture is active and choose between the empty or error page and the footer
 * state.
 */
package com.wellero.sszz.mywalkman.ui.toutiao;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseLoadingFragment;
import com.wellero.sszz.mywalkman.bean.toutiao.MultiNewsArticleDataBean;
import com.wellero.sszz.mywalkman.utils.ListUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 头条类别详情
 */
public class TouTiaoDetailFragment extends BaseLoadingFragment<TouTiaoPresenter, TouTiaoModel>
        implements TouTiaoContract.View, OnRefreshListener, OnLoadMoreListener {
    private static final String CHANNEL_ID = "channel_id";
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    private String mChannelId;
    private TouTiaoNewsAdapter mAdapter;
    /**
     * Created eagerly so the adapter is built around a non-null list; it is the same instance the
     * adapter displays.
     */
    private List<MultiNewsArticleDataBean> mOldList = new ArrayList<>();

    public static TouTiaoDetailFragment newInstance(String channelId) {
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL_ID, channelId);
        TouTiaoDetailFragment fragment = new TouTiaoDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLoadingId() {
        return R.id.recyclerView;
    }

    @Override
    protected void initView() {
        super.initView();
        // If the fragment has no arguments, mChannelId stays null; if the arguments hold no
        // channel id, it becomes an empty string.
        initData();
        setAdapter();
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mChannelId = bundle.getString(CHANNEL_ID, "");
        }
    }

    private void setAdapter() {
        mAdapter = new TouTiaoNewsAdapter(mOldList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void loadData() {
        // Runs on each change to visible and on each pull-down, so every return to this tab
        // fetches the channel again.
        mPresenter.getData(mChannelId);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

        // TouTiaoMainFragment keeps every channel page alive, so fetching only when this page is
        // visible keeps hidden tabs from loading.
        if (isVisible) {
            loadData();
        }
    }

    @Override
    public void returnData(List<MultiNewsArticleDataBean> newsArticleDataBeans) {
        // Records that at least one batch has arrived; the flag comes from the base class.
        if (!isFirst) {
            isFirst = true;
        }
        mPageLayout.hide();
        // A pull-down replaces the rows. For example, 20 rows shown and 10 refreshed articles
        // leave 10 rows.
        if (mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            mSmartRefreshLayout.finishRefresh();
            mOldList.clear();
            mOldList.addAll(newsArticleDataBeans);
            // Handing the adapter the same list instance again makes it redraw every row.
            mAdapter.setNewData(mOldList);
        } else {
            // mOldList is the adapter's list, so addData appends the new page to it as well.
            mAdapter.addData(newsArticleDataBeans);
            // The first load after becoming visible happens outside any gesture, so it is simply
            // appended to the empty list and no footer needs finishing.
            if (mSmartRefreshLayout.getState() == RefreshState.Loading) {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void stopLoading() {
        mPageLayout.hide();
        // Unbinding sets the view fields to null, so a response that arrives late may find no
        // refresh layout.
        if (mSmartRefreshLayout != null) {
            if (mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
                mSmartRefreshLayout.finishRefresh();
            } else if (mSmartRefreshLayout.getState() == RefreshState.Loading) {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void showEmptyLayout() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // The empty page appears only when no rows are shown. Otherwise the rows stay and the
        // footer is marked as having no more data.
        if (ListUtils.isEmpty(mAdapter.getData())) {
            mPageLayout.showEmpty();
        } else {
            mPageLayout.hide();
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // Passing false marks both gestures as failed rather than successful.
        mSmartRefreshLayout.finishRefresh(false);
        mSmartRefreshLayout.finishLoadMore(false);
        if (ListUtils.isEmpty(mAdapter.getData())) {
            mPageLayout.showError();
        } else {
            mPageLayout.hide();
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.doLoadMoreData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_toutiao;
    }
}
