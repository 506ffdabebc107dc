/*
 * Shows a paged two-column grid of movies for one genre, with the genre read from the fragment
 * arguments. A request goes out each time the fragment becomes visible, and the pending one is
 * cancelled when it is hidden. startPage is the shared page cursor: refresh and reload set it to
 * 0, load-more adds one, and a failed later page takes it back by one. The presenter callbacks use
 * startPage == 0 to choose between replacing and appending data, and between a full-screen and an
 * inline error.
 */
package com.wellero.sszz.mywalkman.ui.movie.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseFragment;
import com.wellero.sszz.mywalkman.bean.MovieInfo;
import com.wellero.sszz.mywalkman.network.RxDisposeManager;
import com.wellero.sszz.mywalkman.ui.movie.MovieAdapter;
import com.wellero.sszz.mywalkman.ui.movie.MovieContract;
import com.wellero.sszz.mywalkman.ui.movie.MovieModel;
import com.wellero.sszz.mywalkman.ui.movie.MoviePresenter;
import com.wellero.sszz.mywalkman.utils.ToastUtils;
import com.wellero.sszz.mywalkman.widget.loading.LoadStatus;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;
import com.wellero.sszz.mywalkman.widget.loading.OnReloadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 电影列表Fragment
 */

public class MovieFragment extends BaseFragment<MoviePresenter, MovieModel>
        implements MovieContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        OnReloadListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loadedTip)
    LoadingTip loadingTip;

    /**
     * Stays empty without arguments, and becomes null if the arguments lack the "MovieType" key.
     */
    private String mType = "";
    private MovieAdapter adapter;
    /**
     * The adapter is built on this list, so page 0 refills it in place.
     */
    private List<MovieInfo> movieInfoList = new ArrayList<>();
    private int startPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_movie;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter its view and model, which must happen before any request is made.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        initData();

        initAdapter();

        setLoadingTip(loadingTip, this);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // The request uses the current startPage, which is not reset here.
        if (isVisible) {
            setLoadingStatus(LoadStatus.LOADING);
            mPresenter.requestMovieByType(10, startPage, "byGenres", mType);
        } else {
            // This key matches the one MoviePresenter registers, so hiding the fragment drops the
            // pending response.
            RxDisposeManager.get().cancel("MovieByType");
            setLoadingStatus(LoadStatus.FINISH);
        }
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString("MovieType");
        }

        loadingTip.setOnClickListener(new View.OnClickListener() {
            //重新加载
            @Override
            public void onClick(View view) {
                // Clicking the tip starts over from the first page.
                startPage = 0;
                mPresenter.requestMovieByType(10, startPage, "byGenres", mType);
            }
        });
    }

    private void initAdapter() {
        //下拉与上拉
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        adapter = new MovieAdapter(R.layout.item_movie, movieInfoList);
        //设置上拉加载
        adapter.setOnLoadMoreListener(this, recyclerView);
        //GridLayoutManager对样式进行设置 横向两张
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Each item takes one of the two spans, so two movies fill each row.
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                return 1;
            }
        });
        recyclerView.setAdapter(adapter);

        //条目点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ToastUtils.showShort("条目被点击了" + position);

            }
        });
    }

    @Override
    public void showEmptyLayout() {
        super.showEmptyLayout();
        // An empty result only replaces the screen with the empty state on the first page. Later
        // pages keep the loaded list.
        if (startPage == 0) {
            setLoadingStatus(LoadStatus.EMPTY);
        }
    }

    @Override
    public void stopLoading() {
        setLoadingStatus(LoadStatus.FINISH);
        // Ends the pull-to-refresh spinner when the load came from a swipe.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // A first-page failure shows the full error tip and ends a pull-to-refresh. On later pages
        // the loaded list stays, a snackbar appears and load-more is marked failed.
        if (startPage == 0) {
            setLoadingStatus(LoadStatus.ERROR);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            showSnackbar(msg);
            if (adapter.isLoading()) {
                adapter.loadMoreFail();
            }
            // The failed page is asked for again by the next load-more.
            startPage--;
        }

    }

    @Override
    public void returnMovieInfos(List<MovieInfo> movieInfos) {
        if (!isFirst) isFirst = true;
        // Page 0 replaces the list contents, and later pages append. An empty later page marks the
        // end so no more load-more calls come. For example, a page 3 with no items calls
        // loadMoreEnd.
        if (startPage == 0) {
            movieInfoList.clear();
            movieInfoList.addAll(movieInfos);
            adapter.setNewData(movieInfoList);
        } else {
            adapter.addData(movieInfos);
            if (movieInfos.size() != 0) adapter.loadMoreComplete();
            else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes returnMovieInfos replace the list instead of appending to it.
        startPage = 0;
        swipeRefreshLayout.setRefreshing(true);
        mPresenter.requestMovieByType(10, startPage, "byGenres", mType);
    }

    @Override
    public void onLoadMoreRequested() {
        // The cursor moves before the request. If page 1 fails, showErrorTip takes it back to 0,
        // so the next load-more asks for page 1 again.
        startPage++;
        adapter.setEnableLoadMore(true);
        mPresenter.requestMovieByType(10, startPage, "byGenres", mType);
    }

    @Override
    public void reload() {
        // Shows the full loading state, then follows the same path as a pull-to-refresh.
        setLoadingStatus(LoadStatus.LOADING);
        onRefresh();
    }
}
