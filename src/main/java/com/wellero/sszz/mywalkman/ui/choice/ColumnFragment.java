/*
 * Shows the column list in a two-column grid. A load starts each time the fragment becomes
 * visible, on pull-to-refresh, and on reload from the loading tip. The presenter answers through
 * returnColumnList, which refills and sorts the shared list, or through stopLoading,
 * showEmptyLayout and showErrorTip, which set the loading tip state. Tapping an item opens
 * ColumnActivity with that item and the tapped view.
 */
package com.wellero.sszz.mywalkman.ui.choice;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseFragment;
import com.wellero.sszz.mywalkman.bean.ColumnDetailListBean;
import com.wellero.sszz.mywalkman.bean.ColumnListBean;
import com.wellero.sszz.mywalkman.network.RxDisposeManager;
import com.wellero.sszz.mywalkman.ui.choice.column.ColumnActivity;
import com.wellero.sszz.mywalkman.ui.choice.column.ColumnContract;
import com.wellero.sszz.mywalkman.ui.choice.column.ColumnListAdapter;
import com.wellero.sszz.mywalkman.ui.choice.column.ColumnModel;
import com.wellero.sszz.mywalkman.ui.choice.column.ColumnPresenter;
import com.wellero.sszz.mywalkman.widget.loading.LoadStatus;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;
import com.wellero.sszz.mywalkman.widget.loading.OnReloadListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 专栏界面
 */

public class ColumnFragment extends BaseFragment<ColumnPresenter, ColumnModel> implements ColumnContract.View, SwipeRefreshLayout.OnRefreshListener,
        OnReloadListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadedTip)
    LoadingTip loadingTip;
    private ColumnListAdapter adapter;
    /**
     * This is the same list instance that is given to the adapter, and returnColumnList refills it
     * in place.
     */
    private List<ColumnListBean.DataBean> mList = new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    protected void initView() {
        initAdapter();
        initListener();

        setLoadingTip(loadingTip, this);
    }

    private void initListener() {
        loadingTip.setOnReloadListener(this);
    }

    /**
     * Data is reloaded every time the fragment becomes visible. When it is hidden, work under the
     * "COLUMN_TYPE" tag is cancelled and the loading tip is cleared.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            setLoadingStatus(LoadStatus.LOADING);
            mPresenter.getColumnList();
        } else {
            RxDisposeManager.get().cancel("COLUMN_TYPE");
            setLoadingStatus(LoadStatus.FINISH);
        }
    }

    private void initAdapter() {
        // The adapter is backed by mList, with the item_photo row layout.
        adapter = new ColumnListAdapter(R.layout.item_photo, mList);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // After returnColumnList the adapter's data is the sorted mList, so position
                // indexes the sorted order.
                ColumnListBean.DataBean dataBean = (ColumnListBean.DataBean) adapter.getData().get(position);
                ColumnActivity.startAction(getContext(), dataBean, view);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_movie;
    }

    @Override
    public void stopLoading() {
        setLoadingStatus(LoadStatus.FINISH);
        if (swipeRefreshLayout != null) {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void showEmptyLayout() {
        setLoadingStatus(LoadStatus.EMPTY);

    }

    @Override
    public void showErrorTip(String msg) {
        // Shows the message as a snackbar and switches the tip to its error state, from which
        // reload() can retry.
        showSnackbar(msg);
        setLoadingStatus(LoadStatus.ERROR);
    }

    @Override
    public void onRefresh() {
        mPresenter.getColumnList();
    }

    @Override
    public void returnColumnList(ColumnListBean columnListBean) {
        if (!isFirst) {
            isFirst = true;
        }
        mList.clear();
        mList.addAll(columnListBean.getData());
        Collections.sort(mList);
        // The list is passed back after being refilled in place, so the adapter and mList stay the
        // same object.
        adapter.setNewData(mList);
    }

    @Override
    public void reload() {
        setLoadingStatus(LoadStatus.LOADING);
        mPresenter.getColumnList();
    }


    @Override
    public void returnColumnChildList(ColumnDetailListBean columnDetailListBean) {

    }
}
