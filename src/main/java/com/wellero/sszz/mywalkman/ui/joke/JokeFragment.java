/*
 * Shows one tab of joke content as a pull-to-refresh, load-more list whose content type comes from
 * the position passed to newInstance. initView reads that position, picks an adapter and has the
 * presenter fetch page 1. Pull-to-refresh resets the page to 1 and load-more increments it, and
 * both ask the presenter with the same position. The presenter answers through the success
 * callbacks, which replace the adapter data while the layout is refreshing and append it
 * otherwise. mPage is shared state: showEmptyLayout and showErrorTip check it to tell a first-page
 * result from a later page.
 */
package com.wellero.sszz.mywalkman.ui.joke;

import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseFragment;
import com.wellero.sszz.mywalkman.bean.FreshNewsBean;
import com.wellero.sszz.mywalkman.bean.JdDetailBean;
import com.wellero.sszz.mywalkman.bean.QsbkBean;
import com.wellero.sszz.mywalkman.widget.loading.LoadStatus;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;
import com.wellero.sszz.mywalkman.widget.loading.OnReloadListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class JokeFragment extends BaseFragment<JokePresenter, JokeModel> implements JokeContanct.View,
        OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadedTip)
    LoadingTip mLoadedTip;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    private BaseQuickAdapter mAdapter;
    /**
     * Tab index read from the arguments; it selects the adapter here and, through the presenter's
     * getType, which content is fetched.
     */
    private int mFragmentPosition;
    /**
     * 1-based page last requested; reset to 1 by getData and onRefresh, raised by onLoadMore and
     * lowered again when a later page fails.
     */
    private int mPage = 1;

    public static final String JOKE_POSITION = "joke_position";

    /**
     * Stores the position under JOKE_POSITION so initData can read it back once the view is built.
     */
    public static JokeFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(JOKE_POSITION, position);
        JokeFragment jokeFragment = new JokeFragment();
        jokeFragment.setArguments(bundle);
        return jokeFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_joke;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        setLoadingTip(mLoadedTip, new OnReloadListener() {
            @Override
            public void reload() {
                getData();
            }
        });
        // initData must run first, because initAdapter and getData both read mFragmentPosition.
        initData();
        initAdapter();
        getData();
    }

    private void initData() {
        mFragmentPosition = getArguments().getInt(JOKE_POSITION, 0);
    }

    private void getData() {
        // Shows the full-screen loading state; the layout is not put into its refreshing state
        // here, so the answer to this request takes the append branch of the success callbacks.
        setLoadingStatus(LoadStatus.LOADING);
        mPage = 1;
        mPresenter.getData(mFragmentPosition, mPage);
    }

    @Override
    public boolean onBackPressedSupport() {
        // A child fragment is popped only when more than one entry is on the child back stack;
        // otherwise the base class handles back.
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            popChild();
            return true;
        }
        return super.onBackPressedSupport();
    }

    private void initAdapter() {
        // Positions 1 and 2 share the picture adapter and position 0 uses the news adapter; each
        // starts with no data.
        if (mFragmentPosition == 0) {
            mAdapter = new FreshNewsAdapter(getActivity(), null);
        } else if (mFragmentPosition == 1) {
            mAdapter = new BoredPicAdapter(getActivity(), null);
        } else if (mFragmentPosition == 2) {
            mAdapter = new BoredPicAdapter(getActivity(), null);
        }
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void returnQsbkList(List<QsbkBean> list) {
        // A refresh replaces the list; otherwise the items are appended, and an empty page marks
        // the footer as having no more data.
        if (mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            mAdapter.setNewData(list);
            mSmartRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(list);
            if (list != null && list.size() > 0) {
                mSmartRefreshLayout.finishLoadMore();
            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void getFreshNewsSuccess(FreshNewsBean freshNewsBean) {
        if (!isFirst) {
            isFirst = true;
        }
        // On refresh the old items are cleared before the new posts are set; on load-more the
        // posts are appended only when there are some.
        if (mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            mAdapter.getData().clear();
            mAdapter.setNewData(freshNewsBean.getPosts());
            mSmartRefreshLayout.finishRefresh();
        } else {
            if (freshNewsBean.getPosts() != null && freshNewsBean.getPosts().size() > 0) {
                mSmartRefreshLayout.finishLoadMore();
                mAdapter.addData(freshNewsBean.getPosts());

            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

        }
    }

    @Override
    public void getJianDanSuccess(JdDetailBean data) {
        if (!isFirst) {
            isFirst = true;
        }
        if (mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            mAdapter.setNewData(data.getComments());
            mSmartRefreshLayout.finishRefresh();
        } else {
            // Comments are appended even when empty; the emptiness check only decides how the
            // footer finishes.
            mAdapter.addData(data.getComments());
            if (data.getComments() != null && data.getComments().size() > 0) {
                mSmartRefreshLayout.finishLoadMore();
            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The layout stays in its refreshing state while this request runs, so the answer replaces
        // the list instead of being appended.
        mPage = 1;
        mPresenter.getData(mFragmentPosition, mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with pages 1 and 2 loaded, mPage becomes 3 and page 3 is requested.
        mPage++;
        mPresenter.getData(mFragmentPosition, mPage);
    }

    @Override
    public void showEmptyLayout() {
        // The empty view is shown only for the first page; an empty later page leaves the list
        // shown.
        if (mPage == 1) {
            setLoadingStatus(LoadStatus.EMPTY);
        }
    }

    @Override
    public void stopLoading() {
        // Re-enables the gestures that a first-page error turns off, then ends whichever of
        // refresh or load-more is still running.
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableRefresh(true);
        setLoadingStatus(LoadStatus.FINISH);
        if (mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            mSmartRefreshLayout.finishRefresh();
        } else if (mSmartRefreshLayout.getState() == RefreshState.Loading) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showErrorTip(String msg) {
        showSnackbar(msg);
        // Only a failed first page swaps in the error tip and locks both gestures until
        // stopLoading. A later page shows just the snackbar, rolls the page number back and ends
        // the footer's loading so the same page can be asked for again.
        if (mPage == 1) {
            setLoadingStatus(LoadStatus.ERROR);
            mSmartRefreshLayout.setEnableRefresh(false);
            mSmartRefreshLayout.setEnableLoadMore(false);
        } else {
            // Example: a failed page 3 sets mPage back to 2, so the next load-more requests page 3
            // again.
            mPage--;
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }
}
