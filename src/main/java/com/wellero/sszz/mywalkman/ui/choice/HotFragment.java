/*
 * Shows a vertical list of hot items in a tab, with a loading overlay, pull-to-refresh and a retry
 * hook. A fetch is asked of the presenter in three cases: the fragment becomes visible, the user
 * swipes, or the user retries from the overlay. The presenter answers through the HotContract.View
 * callbacks. A list reaches returnHotDataList, a failure reaches showErrorTip, no data reaches
 * showEmptyLayout, and stopLoading clears both the overlay and the swipe spinner. mList is the
 * state shared between the adapter and the item click handler.
 */
package com.wellero.sszz.mywalkman.ui.choice;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseFragment;
import com.wellero.sszz.mywalkman.bean.HotListBean;
import com.wellero.sszz.mywalkman.network.RxDisposeManager;
import com.wellero.sszz.mywalkman.ui.choice.column.HotDataAdapter;
import com.wellero.sszz.mywalkman.ui.choice.column.HotDataModel;
import com.wellero.sszz.mywalkman.ui.choice.hot.HotContract;
import com.wellero.sszz.mywalkman.widget.loading.LoadStatus;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;
import com.wellero.sszz.mywalkman.widget.loading.OnReloadListener;

import java.util.ArrayList;
import java.util.List;

public class HotFragment extends BaseFragment<HotDataPresenter, HotDataModel> implements  HotContract.View, SwipeRefreshLayout.OnRefreshListener,OnReloadListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loadedTip)
    LoadingTip loadingTip;
    /**
     * The click handler looks up the clicked row here, so it must stay the same list object the
     * adapter is showing.
     */
    private List<HotListBean> mList = new ArrayList<>();
    private HotDataAdapter adapter;

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and to the model; it has to happen before any
        // mPresenter call below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        initAdapter();
        // Makes this fragment the overlay's reload target, so the retry action lands in reload().
        setLoadingTip(loadingTip,this);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Each time the fragment becomes visible the list is fetched again. When it is hidden,
        // requests tagged "HOT_TYPE" are cancelled and the overlay is set to FINISH so it does
        // not stay on LOADING.
        if (isVisible) {
            setLoadingStatus(LoadStatus.LOADING);
            mPresenter.getHotDataList();
        } else {
            RxDisposeManager.get().cancel("HOT_TYPE");
            setLoadingStatus(LoadStatus.FINISH);
        }
    }

    private void initAdapter() {
        // The adapter starts out with the empty mList and stays empty until the first response
        // arrives.
        adapter = new HotDataAdapter(R.layout.item_theme_list,mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's thumbnail view is handed to the detail screen together with the item's
                // news id and this class's name.
                ImageView iv_thumbnail = view.findViewById(R.id.iv_weixin_thumbnail);
                ZhiHuDetailActivity.starAction(getContext(), iv_thumbnail,mList.get(position).getNews_id(), HotFragment.class.getName());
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
        // The swipe spinner is only stopped when a pull-to-refresh actually started it.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showErrorTip(String msg) {
        showSnackbar(msg);
        setLoadingStatus(LoadStatus.ERROR);
    }

    @Override
    public void showEmptyLayout() {
        setLoadingStatus(LoadStatus.EMPTY);
    }

    @Override
    public void returnHotDataList(List<HotListBean> list) {
        // isFirst is inherited from BaseFragment and is set once, on the first successful list.
        if(!isFirst){
            isFirst = true;
        }
        // The reference is swapped rather than copied, then passed to setNewData, so the adapter
        // and the click handler read the same list.
        mList = list;
        adapter.setNewData(mList);
    }

    @Override
    public void onRefresh() {
        // A swipe does not set LOADING, so the spinner is the only indicator until stopLoading
        // runs.
        mPresenter.getHotDataList();
    }

    @Override
    public void reload() {
        // A retry puts the overlay back on LOADING before asking for the list again.
        setLoadingStatus(LoadStatus.LOADING);
        mPresenter.getHotDataList();
    }

}
