/*
 * Lists history events for today's date in a RecyclerView inside a SmartRefreshLayout. initView
 * sets up the toolbar, the adapter and the refresh listener in that order, then getData starts an
 * automatic refresh. That refresh calls requestData through the listener. A non-empty response
 * replaces the list while the layout is refreshing; otherwise it is appended, and the matching
 * finish call ends the refresh or load-more state. mList is the backing list shared with the
 * adapter, and a request error closes the activity.
 */
package com.wellero.sszz.mywalkman.ui.tianxing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.api.ApiService;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.base.CommonSubscriber;
import com.wellero.sszz.mywalkman.bean.TodayHistoryBean;
import com.wellero.sszz.mywalkman.network.BaseResponse;
import com.wellero.sszz.mywalkman.network.RetrofitClient;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;
import com.wellero.sszz.mywalkman.utils.ListUtils;
import com.wellero.sszz.mywalkman.utils.RxUtils;
import com.wellero.sszz.mywalkman.utils.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HistoryTodayActivity extends BaseActivity {

    @BindView(R.id.m_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_online_picture)
    RecyclerView recyclerView;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;

    /**
     * Built in initAdapter; it must exist before initListener sets its click listener and before
     * any response arrives.
     */
    private BaseQuickAdapter adapter;
    /**
     * Starts empty and is handed to the adapter; on refresh it is replaced by the response's list.
     */
    private List<TodayHistoryBean> mList = new ArrayList<>();

    public static void starAction(Context context) {
        Intent intent = new Intent(context, HistoryTodayActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_picture;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        // Order matters: initListener uses the adapter, so initAdapter must run first, and getData
        // comes last because autoRefresh reaches requestData only through the listener set in
        // initListener.
        initTittle();
        initAdapter();
        initListener();
        getData();
    }

    private void initTittle() {
        mToolbar.setTitle("历史上的今天");
        mToolbar.setSubtitle("以史为鉴，可以知兴替");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void getData() {
        // autoRefresh puts the layout into the refreshing state and fires onRefresh, so the first
        // response takes the replace branch.
        smartRefreshLayout.autoRefresh();
    }

    private void requestData() {
        ApiService apiService = RetrofitClient.getInstance(this, "http://api.tianapi.com/").create(ApiService.class);
        // The date argument is formatted with pattern MMdd from the current time converted from
        // milliseconds to seconds.
        RxUtils.addSubscribe(apiService.getTodayHistory("YOUR_TIANAPI_KEY", TimeUtil.formatData("MMdd", System.currentTimeMillis() / 1000))
                .compose(RetrofitClient.schedulersFlowableTransformer())
                .subscribeWith(new CommonSubscriber<BaseResponse<List<TodayHistoryBean>>>(null) {

                    @Override
                    public void onNext(BaseResponse<List<TodayHistoryBean>> response) {
                        // A null or empty response leaves the list as it is.
                        if(response != null && !ListUtils.isEmpty(response.getData())) {
                            // The layout's state picks the branch: Refreshing means pull-down or
                            // autoRefresh, so the data replaces the list; any other state appends
                            // it.
                            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                                // mList is reassigned to the response's list before it becomes the
                                // adapter's data, so the field and the adapter refer to the same
                                // list.
                                mList = response.getData();
                                adapter.setNewData(mList);
                                smartRefreshLayout.finishRefresh();
                            } else {
                                adapter.addData(response.getData());
                                // finishLoadMore is called when items arrived; otherwise the
                                // footer is marked as having no more data.
                                if(mList != null && response.getData().size() > 0){
                                    smartRefreshLayout.finishLoadMore();
                                } else {
                                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After super.onError the screen is closed.
                        finish();
                    }
                }));
    }

    private void initAdapter() {
        // The rows use the item_article_list layout over mList.
        adapter = new BaseQuickAdapter<TodayHistoryBean, BaseViewHolder>(R.layout.item_article_list, mList) {

            @Override
            protected void convert(BaseViewHolder helper, TodayHistoryBean item) {
                // The title goes in the description view and lsdate in the title view;
                // concatenating with "" turns lsdate into a String whatever its type.
                helper.setText(R.id.tv_article_desc, item.title).setText(R.id.tv_article_title, "" + item.lsdate);
                ImageView view = helper.getView(R.id.sv_article_photo);
                // getRandomImg is called on every bind, so each rebind of a row requests its image
                // again with a new call.
                ImageLoaderUtils.displayRoundHornImg(mContext, view, ImageLoaderUtils.getRandomImg());
            }
        };
        // Turns on the adapter's item load animation.
        adapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {

        // The header and footer must be set on the layout before it can show pull-down refresh and
        // load-more indicators.
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });

        // Load more is not triggered automatically when the list is scrolled to the end.
        smartRefreshLayout.setEnableAutoLoadMore(false);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with RxUtils.addSubscribe in requestData.
        RxUtils.unSubscribe();
    }
}
