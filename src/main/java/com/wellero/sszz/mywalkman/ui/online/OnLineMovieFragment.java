/*
 * Shows the online home screen as a two-column grid with a banner header. It asks the presenter
 * for home data when the view is built and again on each pull-to-refresh. When data arrives in
 * returnOnLineData, entries that have a non-empty more-URL fill the grid list. A "banner" section,
 * or else the first entry, fills the banner. Load-more is turned off, because all sections come in
 * one response.
 */
package com.wellero.sszz.mywalkman.ui.online;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseFragment;
import com.wellero.sszz.mywalkman.base.BaseRecyclerAdapter;
import com.wellero.sszz.mywalkman.bean.OnLineHomeData;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.utils.ToastUtils;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class OnLineMovieFragment extends BaseFragment<OnLinePresenter, OnLineModel>
        implements OnLineContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadedTip)
    LoadingTip loadedTip;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;


    private OnLineAdapter adapter;
    /**
     * Holds only entries that have a more-URL. The item click reads it by position, so its order
     * has to match what the grid shows.
     */
    private List<OnLineHomeData> mOnLineList = new ArrayList<>();

    private BGABanner bannerView;
    @Override
    public void initPresenter() {
        // The presenter needs its view and model set before initView calls requestMovies.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_movie;
    }

    @Override
    protected void initView() {
        initAdapter();
        mPresenter.requestMovies();
        initListener();


    }

    private void initListener() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object bean) {

                // Opens the list screen for the clicked section's title. startAction returns
                // without starting anything when the title is empty.
                OnLineMovieListActivity.startAction(getActivity(),mOnLineList.get(position).getTitle());
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.requestMovies();
            }
        });
        smartRefreshLayout.setNoMoreData(true);

    }

    private void initAdapter() {
        adapter=new OnLineAdapter();
        adapter.addDatas(mOnLineList);
        // Inflated without a parent and added as the adapter's header, so the banner scrolls above
        // the grid.
        View bannerHeader = LayoutInflater.from(getActivity()).inflate(R.layout.item_top_banner, null);
        bannerView=bannerHeader.findViewById(R.id.banner);
        adapter.setHeaderView(bannerHeader);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        recyclerView.setAdapter(adapter);

    }


    @Override
    public void returnOnLineData(ArrayList<OnLineHomeData> onLineHomeData) {

        // Only a pull-to-refresh leaves the layout in the Refreshing state; the first load shows
        // no spinner to finish.
        if (smartRefreshLayout!=null&&smartRefreshLayout.getState()== RefreshState.Refreshing){
            smartRefreshLayout.finishRefresh();
        }

        // A null or empty response leaves the current grid and banner unchanged.
        if (onLineHomeData!=null&&onLineHomeData.size()!=0){
            LogUtils.loge("请求完成:"+onLineHomeData.toString());
            // Cleared before refilling, so each refresh replaces the sections instead of adding
            // them again.
            mOnLineList.clear();
           for (OnLineHomeData bean: onLineHomeData){
               if (!TextUtils.isEmpty(bean.getMoreURL())){
                   mOnLineList.add(bean);
               }
           }
            adapter.addDatas(mOnLineList);
            // The banner gets the unfiltered response, so a banner section with no more-URL can
            // still feed it.
            setBannerData(onLineHomeData);
        }
    }

    private void setBannerData(ArrayList<OnLineHomeData> onLineHomeData) {

        OnLineHomeData bannerData=null;
        // The loop keeps the last banner section it meets: if entries 2 and 5 are both "banner",
        // entry 5 is used. Show types are non-null here, because the model kept only "IN" and
        // "banner" entries.
        for (OnLineHomeData bean:onLineHomeData){
            if (bean.getShowType().equals("banner")){
                bannerData=bean;
            }
        }
        if (bannerData==null){
            // No banner section: the first entry's children are used instead. The size check in
            // returnOnLineData ensures index 0 exists.
            bannerData=onLineHomeData.get(0);
        }
        List<OnLineHomeData.ChildListBean> childList = bannerData.getChildList();
        final List<String> picUrlList=new ArrayList<>();
        final List<String> tittleList=new ArrayList<>();
        // fromIterable with no scheduler runs synchronously, so both lists are complete before
        // setData below.
        Observable.fromIterable(childList).subscribe(new Consumer<OnLineHomeData.ChildListBean>() {
            @Override
            public void accept(OnLineHomeData.ChildListBean childListBean) throws Exception {
                picUrlList.add(childListBean.getPic());
                tittleList.add(childListBean.getTitle());
            }

        });
        // Auto-play is on only when there is at least one picture.
        bannerView.setAutoPlayAble(childList.size()>0);
        bannerView.setData(picUrlList,tittleList);
        bannerView.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                // model is one picture URL from picUrlList; the same placeholder is used while
                // loading and on error.
                ImageLoaderUtils.display(getActivity(),itemView,model,R.drawable.placeholder_banner,R.drawable.placeholder_banner);
            }
        });
        bannerView.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                ToastUtils.showShort("点击了+"+position);
            }
        });
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String error) {
        smartRefreshLayout.finishRefresh();
        ToastUtils.showShort("请求失败");
    }
}
