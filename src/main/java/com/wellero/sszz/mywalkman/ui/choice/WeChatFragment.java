/*
 * Paged list of WeChat articles, with pull-to-refresh, load-more, a search header and item taps
 * that open a detail screen. starPage is the shared state between the callbacks. onRefresh resets
 * it to 1, onLoadMoreRequested raises it, and showErrorTip lowers it after a failed later page.
 * returnWXDatas, showEmptyLayout and showErrorTip all branch on it: page 1 goes to the whole list
 * and the overlay, while later pages go to the adapter's load-more footer.
 */
package com.wellero.sszz.mywalkman.ui.choice;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseFragment;
import com.wellero.sszz.mywalkman.bean.WxHomeBean;
import com.wellero.sszz.mywalkman.network.RxDisposeManager;
import com.wellero.sszz.mywalkman.utils.ListUtils;
import com.wellero.sszz.mywalkman.widget.loading.LoadStatus;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;
import com.wellero.sszz.mywalkman.widget.loading.OnReloadListener;

import java.util.ArrayList;
import java.util.List;

public class WeChatFragment extends BaseFragment<WechatPresenter, WechatModel> implements WechatContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener  {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loadedTip)
    LoadingTip loadedTip;
    /**
     * Every request asks for 10 items per page.
     */
    private int pageSize = 10;
    /**
     * Page number of the most recent request, starting at 1.
     */
    private int starPage = 1;
    /**
     * The adapter holds this list, so the page-1 refill and the appends for later pages both
     * change it.
     */
    private List<WxHomeBean> dataList = new ArrayList<>();
    private WeChatAdapter adapter;
    private View headView;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wechat;
    }

    @Override
    protected void initView() {
        initAdapter();
        // initListener uses the adapter and headView that initAdapter creates, so it has to run
        // second.
        initListener();
        setLoadingTip(loadedTip, new OnReloadListener() {
            @Override
            public void reload() {
                setLoadingStatus(LoadStatus.LOADING);
                mPresenter.requestWeChatData(pageSize, starPage);
            }
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            setLoadingStatus(LoadStatus.LOADING);
            // Being hidden sets FINISH and cancels work tagged "WEIXIN_TYPE", so no answer arrives
            // while the tab is off screen.
            mPresenter.requestWeChatData(pageSize, starPage);
        } else {
            setLoadingStatus(LoadStatus.FINISH);
            RxDisposeManager.get().cancel("WEIXIN_TYPE");
        }
    }

    private void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WxHomeBean wxHomeBean = (WxHomeBean) adapter.getData().get(position);
                WeiXinDetailActivity.starAction(getActivity(), wxHomeBean, "");
            }
        });
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(WeiXinNewSearchActivity.class);
            }
        });
    }

    private void initAdapter() {
        // Tints the pull-to-refresh spinner with the color rgb(47, 223, 189).
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new WeChatAdapter(R.layout.item_weixin_hot, dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Registers this fragment as the load-more listener, so scrolling to the end calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_search_header, null);
        // Clicks on this header are wired up in initListener and open WeiXinNewSearchActivity.
        adapter.addHeaderView(headView);
    }


    @Override
    public void stopLoading() {
        // The spinner is only turned off when it is running, and only when the view has been
        // bound.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        setLoadingStatus(LoadStatus.FINISH);
    }

    @Override
    public void showEmptyLayout() {
        // An empty first page shows the EMPTY overlay. An empty later page, for example with
        // starPage at 3, only marks the end of the list and keeps the rows already shown.
        if (starPage == 1) {
            setLoadingStatus(LoadStatus.EMPTY);
        } else {
            adapter.loadMoreEnd();
        }

    }

    @Override
    public void showErrorTip(String msg) {
        showSnackbar(msg);
        // An error on a later page leaves the list visible, marks load-more failed and steps
        // starPage back, so the retry asks for the same page.
        if (starPage == 1) {
            setLoadingStatus(LoadStatus.ERROR);
        } else {
            starPage--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void returnWXDatas(List<WxHomeBean> list) {
        if (!isFirst) {
            isFirst = true;
        }

        // Page 1, after a refresh or the first load, replaces the contents. Any later page is
        // appended, so pages 1 and 2 of 10 items each leave 20 rows.
        if (starPage == 1) {
            dataList.clear();
            dataList.addAll(list);
            adapter.setNewData(dataList);
        } else {
            // the adapter holds dataList itself, so addData appends to it
            adapter.addData(list);
            // An empty page ends load-more. A non-empty page completes it, so reaching the bottom
            // again asks for the next page.
            if (ListUtils.isEmpty(list)) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }

        }
    }

    @Override
    public void onRefresh() {
        // The page is reset to 1 before the request, so the response replaces the list instead of
        // being appended to it.
        starPage = 1;
        swipeRefreshLayout.setRefreshing(true);
        mPresenter.requestWeChatData(pageSize, starPage);
    }



    @Override
    public void onLoadMoreRequested() {
        // The page number goes up before the request. From page 1 it becomes 2, and if that
        // request fails, showErrorTip puts it back to 1, so the next load-more asks for 2 again.
        starPage++;
        adapter.setEnableLoadMore(true);
        mPresenter.requestWeChatData(pageSize, starPage);
    }
}
