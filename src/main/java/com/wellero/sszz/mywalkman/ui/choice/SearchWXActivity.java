/*
 * Screen with a collapsing app bar above a list of WeChat articles. At startup it asks the WeChat
 * presenter for one page of 20, starting at page 1, and the results replace the adapter's data in
 * returnWXDatas. An app-bar listener swaps two header parts: the search view is shown while the
 * bar is fully expanded, and the compact title tittle2 is shown while it is fully collapsed.
 */
package com.wellero.sszz.mywalkman.ui.choice;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.bean.WxHomeBean;
import com.wellero.sszz.mywalkman.help.AppBarStateChangeListener;
import com.wellero.sszz.mywalkman.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchWXActivity extends BaseActivity<WechatPresenter, WechatModel> implements WechatContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.tittle2)
    LinearLayout tittle2;
    @BindView(R.id.ll_search_view)
    LinearLayout ll_search_view;
    private WeChatAdapter adapter;
    private List<WxHomeBean> dataList = new ArrayList<>();
    /**
     * Nothing in this class changes these two values, so the single request asks for page 1 with
     * 20 items.
     */
    private int pageSize = 20;
    private int starPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initPresenter() {
       mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        initAdapter();
        // The request is issued after initAdapter, so the adapter already exists when
        // returnWXDatas calls it.
        mPresenter.requestWeChatData(pageSize,starPage);
        appbarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                Log.d("STATE", state.name());
                // States between expanded and collapsed change neither view, so whichever end
                // state was reached last decides what stays visible.
                if (state == State.EXPANDED) {
                    //展开状态
                    LogUtils.loge("展开状态");
                    tittle2.setVisibility(View.GONE);
                    ll_search_view.setVisibility(View.VISIBLE);


                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    ll_search_view.setVisibility(View.GONE);
                    tittle2.setVisibility(View.VISIBLE);
                    LogUtils.loge("折叠状态");

                } else {
                    //中间状态
                    LogUtils.loge("中间状态");
                }
            }
        });
    }

    private void initAdapter() {
        adapter = new WeChatAdapter(R.layout.item_weixin_hot,dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The header is inflated with no parent and added through the adapter, so it scrolls with
        // the list rather than sitting in the app bar.
        View headView = LayoutInflater.from(this).inflate(R.layout.item_wx_header,null);
        adapter.addHeaderView(headView);
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnWXDatas(List<WxHomeBean> list) {
             // The returned list replaces the adapter's data outright; the header view added in
             // initAdapter remains.
             adapter.setNewData(list);
    }
}
