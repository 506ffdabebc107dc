/*
 * Shows a paged list of articles scraped from an HTML page, with pull-to-refresh and load-more
 * driven by SmartRefreshLayout. The page URL arrives through the fragment arguments. initView
 * shows the loading tip, asks the presenter for the first page, then builds the adapter and
 * listeners. The presenter answers through returnHtmlArticles, showEmptyLayout and showErrorTip.
 * Those callbacks use the refresh layout's state and mPage to choose between replacing the data,
 * appending it, or showing a full-screen tip. Later pages are fetched from URLs derived from the
 * base URL and mPage.
 */
package com.wellero.sszz.mywalkman.ui.article;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseFragment;
import com.wellero.sszz.mywalkman.bean.HtmlArticle;
import com.wellero.sszz.mywalkman.widget.loading.LoadStatus;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ArticleMainFragment extends BaseFragment<ArticlePresenter, ArticleModel> implements ArticleContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Key under which newInstance stores the page URL and initView reads it back.
     */
    public static final String ARTICLE_UTL = "ARTICLE_UTL";

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadedTip)
    LoadingTip loadedTip;

    private ArticleAdapter adapter;
    /**
     * Reassigned on refresh to the list the presenter delivered; item clicks index into it by
     * adapter position.
     */
    private List<HtmlArticle> mList = new ArrayList<>();
    private String articleUrl;
    /**
     * Number of the last page requested, 0 being the first page; it decides whether an error or
     * empty result shows the full-screen tip or only finishes load-more.
     */
    private int mPage;


    /**
     * Putting the URL in the arguments Bundle, rather than a field, lets Android restore it when
     * the fragment is recreated.
     */
    public static ArticleMainFragment newInstance(String articleUrl) {
        Bundle args = new Bundle();
        args.putString(ARTICLE_UTL, articleUrl);
        ArticleMainFragment fragment = new ArticleMainFragment();
        fragment.setArguments(args);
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
        // Relies on the fragment having been built by newInstance; otherwise getArguments()
        // returns null and this line throws.
        articleUrl = getArguments().getString(ARTICLE_UTL);
        loadedTip.setLoadingTip(LoadStatus.LOADING);
        mPresenter.getHtmlArticle(articleUrl);
        initAdapter();
        initListener();
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position maps straight into mList, so mList must hold the same items, in the
                // same order, as the adapter shows.
                HtmlArticle item = mList.get(position);
                if (item != null) {
                    item.type = 0;
                    ArticleDetailActivity.starAction(getActivity(), item);
                }
            }
        });
    }

    private void initAdapter() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        adapter = new ArticleAdapter(R.layout.item_html_article, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void returnHtmlArticles(List<HtmlArticle> list) {
        // A Refreshing state means this is the answer to a pull-to-refresh, so the data is
        // replaced; the first load in initView and every load-more come in while not refreshing,
        // so their items are appended.
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
            mList = list;
            adapter.setNewData(mList);
        } else {
            adapter.addData(list);
            // A non-empty page leaves paging open; an empty or null one switches the footer to its
            // no-more-data state.
            if (list != null && list.size() > 0) {
                if (smartRefreshLayout != null)
                    smartRefreshLayout.finishLoadMore();
            } else {
                if (smartRefreshLayout != null)
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void loadMoreComplete() {
        // Forwards the presenter's end-of-ids signal to the adapter's own load-more state.
        adapter.loadMoreComplete();
    }

    @Override
    public void stopLoading() {
        if (loadedTip != null) {
            loadedTip.setLoadingTip(LoadStatus.FINISH);
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // mPage above 0 means a load-more failed: it is marked failed and mPage steps back, so the
        // next swipe retries the same page (page 2 fails, mPage returns to 1, the next load-more
        // asks for page 2 again).
        if (mPage > 0) {
            showSnackbar(msg);
            smartRefreshLayout.finishLoadMore(false);
            mPage--;
        } else {
            smartRefreshLayout.finishRefresh(false);
            if (loadedTip != null) {
                loadedTip.setLoadingTip(LoadStatus.ERROR);
            }
        }
    }

    @Override
    public void showEmptyLayout() {
        // An empty later page ends paging without rolling mPage back; an empty first page shows
        // the full-screen empty tip instead.
        if (mPage > 0) {
            showSnackbar("数据为空");
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishRefresh();
            if (loadedTip != null) {
                loadedTip.setLoadingTip(LoadStatus.EMPTY);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 0 makes later error and empty callbacks treat the result as a first page,
        // and the unmodified base URL is fetched.
        mPage = 0;
        mPresenter.getHtmlArticle(articleUrl);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPage++;
        // Page URLs insert "-n" before ".html", for example "list.html" with mPage 2 becomes
        // "list-2.html"; replace rewrites every ".html" in the URL.
        String url = articleUrl.replace(".html", "-" + mPage + ".html");
        mPresenter.getHtmlArticle(url);
        // Also advances the presenter's separate article-id index, which is independent of mPage.
        mPresenter.loadMore();
    }
}
