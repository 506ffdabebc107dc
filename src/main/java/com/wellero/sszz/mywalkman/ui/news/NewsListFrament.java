/*
 * Shows one channel's news as a scrolling list with pull-to-refresh and load-more paging. Its
 * channel id comes from the fragment arguments. loadData, becoming visible and pull-to-refresh all
 * request page 0, while reaching the end of the list requests the next page. The presenter answers
 * through returnNewsListData, showEmptyLayout, showErrorTip and stopLoading, and each of these
 * reads mStartPage to tell a first-page result from a load-more result. A first-page result
 * replaces the list or fills the whole loading layout; a load-more result appends rows or updates
 * the adapter's footer.
 */
package com.wellero.sszz.mywalkman.ui.news;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseLoadingFragment;
import com.wellero.sszz.mywalkman.bean.dao.NewsSummary;
import com.wellero.sszz.mywalkman.network.RxDisposeManager;
import com.wellero.sszz.mywalkman.ui.news.adapter.NewsAdapter;
import com.wellero.sszz.mywalkman.ui.news.model.NewsListModel;
import com.wellero.sszz.mywalkman.ui.news.model.NewsListPresenter;
import com.wellero.sszz.mywalkman.widget.loading.OnReloadListener;

import java.util.ArrayList;
import java.util.List;

public class NewsListFrament extends BaseLoadingFragment<NewsListPresenter,NewsListModel> implements
        NewsListContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        OnReloadListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private String newsId;
    private String newsType;
    private int channelPosition;
    /**
     * Handed to the adapter in initAdapter and refilled in place on page 0, so the adapter's data
     * and this list stay the same object.
     */
    private List<NewsSummary> newsList = new ArrayList<>();
    private NewsAdapter adapter;
    /**
     * Starts at 0 and goes up by one for each load-more; a failed load-more takes it back. loadData,
     * onRefresh and becoming visible set it back to 0.
     */
    private int mStartPage = 0;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void initView() {
        super.initView();
        // The arguments are written by NewsInfoFragment.createFragment; without them newsId stays
        // null and every request carries a null channel id.
        Bundle bundle = getArguments();
        if (bundle != null) {
            newsId = bundle.getString("news_id");
            newsType = bundle.getString("news_type");
            channelPosition = bundle.getInt("channel_position");
        }
        initAdapter();
    }

    @Override
    protected void loadData() {
        mPageLayout.showLoading();
        mStartPage = 0;
        mPresenter.getNewsListDataRequest(newsId, mStartPage);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            mPageLayout.showLoading();
            // Starts again from the first page, whose result replaces the list.
            mStartPage = 0;
            mPresenter.getNewsListDataRequest(newsId, mStartPage);
        } else {
            // Cancels work registered under the "NEWS_LIST" tag before hiding the loading layout.
            RxDisposeManager.get().cancel("NEWS_LIST");
            mPageLayout.hide();
        }
    }

    private void initAdapter() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // The adapter shows newsList itself, so clearing and refilling newsList changes what is on
        // screen.
        adapter = new NewsAdapter(R.layout.item_news, newsList);
        adapter.openLoadAnimation();
        // Load-more is tied to this RecyclerView; reaching its end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showEmptyLayout() {
        super.showEmptyLayout();
        // An empty page 0 means the channel has nothing, so the whole area shows the empty state;
        // on a later page it only marks the end of the list in the footer.
        if (mStartPage == 0) {
            mPageLayout.showEmpty();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void stopLoading() {
        mPageLayout.hide();
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // A failed first page replaces the list with the error state; a failed later page is
        // handled only while a load-more is running.
        if (mStartPage == 0) {
            mPageLayout.showError();
        } else if(mStartPage>0&&adapter.isLoading()) {
            // The failed page is asked for again when the user taps retry.
            mStartPage--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void returnNewsListData(List<NewsSummary> newsSummaries) {
       if (!isFirst){
          isFirst=true;
       }
        // For example, page 0 with 20 items replaces all rows. Page 2 with no items appends
        // nothing and ends load-more; with items it appends them and lets the next load-more fire.
        if (mStartPage == 0) {
            newsList.clear();
            newsList.addAll(newsSummaries);
            adapter.setNewData(newsList);
        } else {
            adapter.addData(newsSummaries);
            if (newsSummaries.size() == 0) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void scrolltoTop() {
            if (recyclerView!=null){
                recyclerView.smoothScrollToPosition(0);
            }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.framents_news_list;
    }

    @Override
    protected int getLoadingId() {
        return R.id.recyclerView;
    }

    @Override
    public void reload() {
    }

    @Override
    public void onRefresh() {
        // stopLoading turns this spinner off once the presenter reports that the request is done.
        swipeRefreshLayout.setRefreshing(true);
        mStartPage = 0;
        mPresenter.getNewsListDataRequest(newsId, mStartPage);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so that the page number matches what showErrorTip and
        // returnNewsListData check.
        mStartPage++;
        adapter.setEnableLoadMore(true);
        mPresenter.getNewsListDataRequest(newsId, mStartPage);
    }
}
