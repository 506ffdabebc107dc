/*
 * One tab of the saved-items screen, listing the user's records of a single type with
 * pull-to-refresh and load-more. initView maps the tab index from the arguments to a record type.
 * Becoming visible, refresh, reload and load-more all call the presenter's getData with the
 * tracked page. The presenter answers with stopLoading and then either returnData or showErrorTip.
 * Those read mPage to decide whether to replace the list, append to it, or step the page back.
 */
package com.wellero.sszz.mywalkman.ui.user.collection;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseFragment;
import com.wellero.sszz.mywalkman.bean.CollectionBean;
import com.wellero.sszz.mywalkman.network.RxDisposeManager;
import com.wellero.sszz.mywalkman.utils.ListUtils;
import com.wellero.sszz.mywalkman.utils.ToastUtils;
import com.wellero.sszz.mywalkman.widget.loading.LoadStatus;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;
import com.wellero.sszz.mywalkman.widget.loading.OnReloadListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CollectionZhiHuFragment extends BaseFragment<CollectionPresenter, CollectionModel>
        implements CollectionContract.View, OnRefreshListener, OnLoadMoreListener, OnReloadListener {
    /**
     * Bundle key that carries the tab index, not the record type itself.
     */
    public static final String COLLECTION_TYPE = "COLLECTION_TYPE";

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.loadedTip)
    LoadingTip loadingTip;

    private CollectionAdapter adapter;
    /**
     * The same list object is handed to the adapter, so adapter.addData grows it. A non-empty
     * first page later replaces it with the returned list.
     */
    private List<CollectionBean> mList = new ArrayList<>();
    /**
     * Zero-based page index. It is raised before a load-more and lowered again if that load fails.
     */
    private int mPage;
    private int mType;

    public static CollectionZhiHuFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(COLLECTION_TYPE, type);
        CollectionZhiHuFragment fragment = new CollectionZhiHuFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // getIntentType must run before any fetch, and initAdapter before initListener, because
        // initListener uses the adapter.
        getIntentType();
        initAdapter();
        initListener();
        setLoadingTip(loadingTip, this);
    }

    // Maps the tab index to the collection type stored on the server
    private void getIntentType() {
        if (getArguments() == null) {
            // Without arguments the host activity is closed and mType keeps its default 0.
            _mActivity.finish();
            return;
        }
        // Tab 1, for example, sets mType to COLLECTION_TYPE_ARTICLE. An index outside 0 to 4
        // leaves mType unchanged.
        int tabIndex = getArguments().getInt(COLLECTION_TYPE, 0);
        if (tabIndex == 0) {
            mType = CollectionBean.COLLECTION_TYPE_ZHIHU_DETAIL;
        } else if (tabIndex == 1) {
            mType = CollectionBean.COLLECTION_TYPE_ARTICLE;
        } else if (tabIndex == 2) {
            mType = CollectionBean.COLLECTION_TYPE_WEIXIN_HOT;
        } else if (tabIndex == 3) {
            mType = CollectionBean.COLLECTION_TYPE_ZHIHU_JIAN_DAN;
        } else if (tabIndex == 4) {
            mType = CollectionBean.COLLECTION_TYPE_NEWS;
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Each time the tab becomes visible it shows the loading state and reloads from page 0.
        if (isVisible) {
            setLoadingStatus(LoadStatus.LOADING);
            mPage = 0;
            mPresenter.getData(mType, mPage);
        } else {
            // Cancels any request registered under this tag and ends any indicator still running.
            RxDisposeManager.get().cancel("DAILY_TYPE");
            stopLoading();
        }
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        loadingTip.setOnReloadListener(this);
        // Once rows are bound, CollectionAdapter's convert replaces this listener with its own.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtils.showShort("点击位置：" + position);
            }
        });
    }

    private void initAdapter() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        adapter = new CollectionAdapter(R.layout.item_collection_layout, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void stopLoading() {
        // Always marks the loading tip finished, then ends only whichever of refresh or load-more
        // is in progress.
        setLoadingStatus(LoadStatus.FINISH);
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        } else if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Loading) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * A failure on page 0 shows the full error state with reload. A later page shows a snackbar
     * and steps back: a failed load of page 3 leaves mPage at 2.
     */
    @Override
    public void showErrorTip(String msg) {
        //这里加载为空，或者数据为空
        if (mPage > 0) {
            //当不是第一次加载的时候出现异常，吐丝；下次加载更多重新请求这一页
            mPage--;
            showSnackbar(msg);
        } else {
            setLoadingStatus(LoadStatus.ERROR);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page 0 makes returnData replace the list instead of appending.
        mPage=0;
        mPresenter.getData(mType, mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // From page 0 a load-more asks for page 1, which the presenter turns into skip 10, limit
        // 10.
        mPage++;
        mPresenter.getData(mType, mPage);
    }

    @Override
    public void returnData(List<CollectionBean> data) {
        // Sets the base class's isFirst flag on every successful reply.
        if (!isFirst)isFirst = true;
        if (mPage == 0) {
            // An empty first page shows the empty state and leaves the adapter's previous rows in
            // place.
            if (ListUtils.isEmpty(data)) {
                setLoadingStatus(LoadStatus.EMPTY);
                return;
            }
            mList = data;
            adapter.setNewData(mList);
        } else {
            // mList is the adapter's own data list, so addData already appends to it
            adapter.addData(data);
            // A non-empty later page ends load-more normally. An empty or null one marks that
            // there is no more data, which stops further load-more.
            if (data != null && data.size() > 0) {
                if (smartRefreshLayout != null)
                    smartRefreshLayout.finishLoadMore();
            } else {
                if (smartRefreshLayout != null)
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

    }

    @Override
    public void reload() {
        // The loading tip's retry starts again from page 0.
        mPage = 0;
        mPresenter.getData(mType, mPage);
    }

}
