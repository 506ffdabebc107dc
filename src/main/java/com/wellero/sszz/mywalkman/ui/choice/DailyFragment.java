/*
 * Shows a sectioned daily story list with a header carousel of top-story images. initView loads
 * the first page. Each result records its date in beforeDate and either replaces the list (on
 * pull-to-refresh) or appends a new dated section. Load-more asks the presenter for the page
 * before beforeDate, and a value of 0 stops paging. The header and its AdViewpagerUtil are built
 * once from the first result, and the carousel loop stops in onPause and restarts in onResume.
 */
package com.wellero.sszz.mywalkman.ui.choice;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseFragment;
import com.wellero.sszz.mywalkman.bean.DailyListBean;
import com.wellero.sszz.mywalkman.bean.DailySection;
import com.wellero.sszz.mywalkman.bean.StoriesBean;
import com.wellero.sszz.mywalkman.ui.choice.daily.DailyContract;
import com.wellero.sszz.mywalkman.ui.choice.daily.DailyModel;
import com.wellero.sszz.mywalkman.ui.choice.daily.DailyPresenter;
import com.wellero.sszz.mywalkman.ui.choice.daily.ZhiHuDailyAdapter;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.widget.AdViewpagerUtil;
import com.wellero.sszz.mywalkman.widget.loading.LoadStatus;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;
import com.wellero.sszz.mywalkman.widget.loading.OnReloadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 日报
 */

public class DailyFragment extends BaseFragment<DailyPresenter, DailyModel> implements DailyContract.View, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, OnReloadListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadedTip)
    LoadingTip loadingTip;
    private ZhiHuDailyAdapter adapter;
    /**
     * The adapter's backing list; getSectionList clears and refills it on refresh.
     */
    private List<DailySection> mList = new ArrayList<>();
    /**
     * Date of the last loaded page, parsed as an int. 0 means no date is known, which blocks
     * load-more and keeps showErrorTip from switching the tip to its error state.
     */
    private int beforeDate;
    /**
     * Holds the top-story image URLs; it stays null when a response has no top stories.
     */
    private String[] adList;
    private AdViewpagerUtil adViewpagerUtil;
    private ViewPager mViewPager;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    protected void initView() {
        initAdapter();
        initListener();

        setLoadingTip(loadingTip, this);
        setLoadingStatus(LoadStatus.LOADING);
        mPresenter.getDailyList();
    }

    private void initAdapter() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);

        // Two layouts: item_weixin_hot for story rows and item_top_date for date headers.
        adapter = new ZhiHuDailyAdapter(R.layout.item_weixin_hot, R.layout.item_top_date, mList);
        adapter.openLoadAnimation();
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                DailySection dailySection = mList.get(position);
                // Date headers ignore taps; only story sections carry a StoriesBean in t.
                if (!dailySection.isHeader) {
                    ZhiHuDetailActivity.starAction
                            (getActivity(), null, ((StoriesBean) dailySection.t).getId(), "");
                }
            }
        });

    }


    @Override
    public void startActivityForResult(Class<? extends Activity> targetActivity, Bundle data, int reqCode) {
        super.startActivityForResult(targetActivity, data, reqCode);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_movie;
    }

    @Override
    public void showErrorTip(String msg) {
        showSnackbar(msg);

        // The snackbar always appears, but the error state is shown only once a dated page has
        // been loaded.
        if (beforeDate > 0 && loadingTip != null) {
            setLoadingStatus(LoadStatus.ERROR);
        }
    }

    @Override
    public void stopLoading() {
        // Clears the swipe spinner and finishes the loading tip.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        setLoadingStatus(LoadStatus.FINISH);
    }

    @Override
    public void returnDailyListData(DailyListBean data) {

        // The header carousel is built only for the first response, and only while the list is
        // still empty, so later loads do not add further headers.
        if (!isFirst) {
            isFirst = true;
            if (mList == null || mList.size() == 0)
                setViewPager(data);

        }
        // Resets to 0 before parsing, so a response without a date stops further load-more. For
        // example, date "123" gives beforeDate 123, and the next load-more calls
        // getBeforeList(123). A non-numeric date makes parseInt throw.
        beforeDate = 0;
        if (!TextUtils.isEmpty(data.getDate())) {
            beforeDate = Integer.parseInt(data.getDate());
        }
        // Only a pull-to-refresh replaces the data. The first load and each load-more are
        // appended, so the first page goes into the empty adapter through getMoreSectionList.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
            LogUtils.loge("ssssssss---正在刷新，设置数据------");
            adapter.setNewData(getSectionList(data));
        } else {
            adapter.addData(getMoreSectionList(data));
            // A page with stories allows another load-more; an empty page ends paging with
            // loadMoreEnd.
            if (data != null && data.getStories() != null && data.getStories().size() > 0) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }

    }


    private void setViewPager(DailyListBean data) {

        List<DailyListBean.TopStoriesBean> adImg = data.getTop_stories();
        if (adImg != null && adImg.size() > 0) {
            adList = new String[adImg.size()];
            for (int i = 0; i < adImg.size(); i++) {
                adList[i] = adImg.get(i).getImage();
            }
        }
        ViewGroup container = getActivity().findViewById(android.R.id.content);
        // The content view is passed only as the layout-params parent; attachToRoot is false, so
        // the header is attached only through addHeaderView.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_top_picture, container, false);
        LinearLayout ll_container_point = headerView.findViewById(R.id.ll_container_point);
        mViewPager = headerView.findViewById(R.id.vp_top_picture);
        ImageView searchBackIcon = headerView.findViewById(R.id.iv_search_back);
        final RelativeLayout rl_adroot = headerView.findViewById(R.id.rl_adroot);


        adViewpagerUtil = new AdViewpagerUtil(getActivity(), mViewPager, ll_container_point, adList, adImg);
        adapter.addHeaderView(headerView);

        // The listener removes itself after the first layout pass, so it runs once.
        rl_adroot.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        rl_adroot.getHeight();
                        rl_adroot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });

        searchBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });

    }

    private List<DailySection> getSectionList(DailyListBean data) {
        // Returns mList itself after refilling it with a date header followed by the stories, so
        // setNewData keeps the adapter on the shared list.
        List<StoriesBean> stories = data.getStories();
        mList.clear();
        mList.add(new DailySection(true, data.getDate()));
        if (stories != null && stories.size() > 0) {
            for (StoriesBean storiesBean : stories) {
                mList.add(new DailySection(storiesBean));
            }
        }
        return mList;

    }

    private List<DailySection> getMoreSectionList(DailyListBean data) {
        // Builds a new list starting with the page's date header, so each loaded day gets its own
        // header even when it has no stories.
        List<StoriesBean> stories = data.getStories();
        List<DailySection> sectionList = new ArrayList<>();
        sectionList.add(new DailySection(true, data.getDate()));
        if (stories != null && stories.size() > 0) {
            for (StoriesBean storiesBean : stories) {
                sectionList.add(new DailySection(storiesBean));
            }
        }
        return sectionList;

    }


    @Override
    public void showEmptyLayout() {

    }

    @Override
    public void scrolltoTop() {
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onRefresh() {
        mPresenter.getDailyList();
    }


    @Override
    public void onPause() {
        super.onPause();
        if (adViewpagerUtil != null) {
            adViewpagerUtil.stopLoopViewPager();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adViewpagerUtil != null) {
            adViewpagerUtil.startLoopViewPager();
        }

    }

    @Override
    public void onLoadMoreRequested() {
        if (beforeDate != 0) {
            adapter.setEnableLoadMore(true);
            mPresenter.getBeforeList(beforeDate);

        }
    }

    @Override
    public void reload() {
        setLoadingStatus(LoadStatus.LOADING);
        mPresenter.getDailyList();
    }
}
