/*
 * Shows one channel's movies as a paged vertical list. Pull-to-refresh reloads page 1, and
 * load-more asks for the next page. The title passed to startAction is both the toolbar text and
 * the key sent to the presenter. Results come back through returnMoviesList, showErrorTip,
 * showEmptyLayout or stopLoading. Each of these uses currentPage and the refresh layout's state to
 * choose between changing the full-screen loading tip and updating the load-more footer. Tapping a
 * row opens the play screen with the movie's title, picture and id.
 */
package com.wellero.sszz.mywalkman.ui.online;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.bean.MoviesDetailBean;
import com.wellero.sszz.mywalkman.widget.loading.LoadStatus;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;
import com.wellero.sszz.mywalkman.widget.loading.OnReloadListener;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OnLineMovieListActivity extends BaseActivity<OnLineMoviePresenter, OnLineMovieModel>
         implements OnLineMovieContract.View, OnReloadListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadedTip)
    LoadingTip loadedTip;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;


    private MoviesListAdapter adapter;
    private String tittle;
    /**
     * 1-based number of the page last requested. It goes up before each load-more, is reset to 1
     * on refresh, and goes down when a later page fails.
     */
    private int currentPage =1;
    private boolean isFirst=false;
    /**
     * Replaced by the response's own list when page 1 arrives. The adapter and the item click both
     * depend on it being the list the adapter shows.
     */
    private List<MoviesDetailBean> mList = new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_movie;
    }

    public static void startAction(Activity activity,String tittle){
        // Without a title, nothing is started, because the list screen uses it as the channel key.
        if (TextUtils.isEmpty(tittle))return;
        activity.startActivity(new Intent(activity,OnLineMovieListActivity.class).
                putExtra("online_movie_tittle",tittle));

    }

    @Override
    public void initView() {
        commonToolbar.setVisibility(View.VISIBLE);
        tittle=getIntent().getStringExtra("online_movie_tittle");
        // With no title extra, the screen shows only the toolbar: no request is made, and the
        // adapter and listeners are never set up.
        if (TextUtils.isEmpty(tittle))return;
        commonToolbar.setTitle(tittle);
        isFirst=true;
        setLoadingTip(loadedTip,this);
        setLoadingStatus(LoadStatus.LOADING);
        // initAdapter and initListener below must have run before the first result reaches
        // returnMoviesList, which uses adapter.
        mPresenter.loadData(tittle,currentPage);
        initAdapter();
        initListener();

    }

    private void initListener() {
        commonToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 finish();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter,View view, int position) {
                // position indexes mList, which is the list the adapter holds. A null entry is
                // ignored.
                MoviesDetailBean detailBean = mList.get(position);
                if (detailBean==null)return;

                Intent intent=new Intent(OnLineMovieListActivity.this,OnLineMoviePlayActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("title",detailBean.getTitle());
                bundle.putString("img_url",detailBean.getPic());
                bundle.putString("id",detailBean.getDataId());
                intent.putExtras(bundle);
                // 5.0以上需要共享元素转场动画
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Pairs the tapped row view with the transition name, and the extra tells the
                    // play screen to expect the shared-element transition.
                    Pair imgPair = new Pair<>(view, OnLineMoviePlayActivity.IMG_TRANSITION);
                    intent.putExtra(OnLineMoviePlayActivity.IMG_TRANSITION, true);
                    ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(OnLineMovieListActivity.this, imgPair);
                    ContextCompat.startActivity(OnLineMovieListActivity.this, intent, compat.toBundle());
                }
                // 跳转到详情页
                else {
                    startActivity(intent);
                    // Before Lollipop, a plain fade replaces the shared-element transition.
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }


            }
        });
    }

    private void initAdapter() {
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(true));
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with page 2 shown, load-more asks for page 3; if that fails,
                // showErrorTip sets the counter back to 2.
                currentPage++;
                mPresenter.loadData(tittle,currentPage);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset to 1 so the result replaces the list in returnMoviesList instead of being
                // appended.
                currentPage=1;
                mPresenter.loadData(tittle,currentPage);
            }
        });
        // The adapter starts on the empty mList; page 1 later swaps in the response list through
        // setNewData.
        adapter=new MoviesListAdapter(R.layout.item_movie_list,mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showErrorTip(String error) {
        // On page 1 an error replaces the whole screen and ends a pull-to-refresh. On later pages
        // only the load-more footer is marked as failed.
        if (currentPage==1){
            setLoadingStatus(LoadStatus.ERROR);
            smartRefreshLayout.finishRefresh(false);
        }else {
            // The footer is finished only if a load-more is actually running.
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMore(false);
            }
            // The failed page is asked for again by the next load-more.
            currentPage--;
        }
    }

    @Override
    public void showEmptyLayout() {
        super.showEmptyLayout();
        // An empty page 1 shows the empty tip over the whole screen. An empty later page ends the
        // footer with no more data.
        if (currentPage==1){
            setLoadingStatus(LoadStatus.EMPTY);
        }else {
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void stopLoading() {
        // Ends whichever gesture is running; in any other state, nothing happens.
        if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
            // Also set to FINISH when a page 1 arrives (returnMoviesList).
            setLoadingStatus(LoadStatus.FINISH);
        } else if (smartRefreshLayout.getState() == RefreshState.Loading) {
            smartRefreshLayout.finishLoadMore();
        }

    }

    @Override
    public void returnMoviesList(List<MoviesDetailBean> list) {
        if (isFirst){
            isFirst=false;
        }

        // Page 1 replaces the backing list, which the adapter then holds, and hides the loading
        // tip. Later pages are appended through the adapter, which appends to that same list.
        if (currentPage==1){
           mList=list;
            adapter.setNewData(mList);
            setLoadingStatus(LoadStatus.FINISH);

        }else {
            // If the later page has items, the footer finishes normally. If it is null or empty,
            // the footer switches to no-more-data, so load-more stops asking.
            adapter.addData(list);
            if (smartRefreshLayout.getState() == RefreshState.Loading) {
                if (list!=null&&list.size()>0){
                    smartRefreshLayout.finishLoadMore();
                }else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void reload() {
        // Shows the full-screen loading tip again while the retry runs.
        setLoadingStatus(LoadStatus.LOADING);
        // Retries using the current currentPage, which is the page whose request last failed.
        mPresenter.loadData(tittle,currentPage);
    }
}
