/*
 * Shows one category's wallpapers as a three-column grid with pull-to-refresh and load-more,
 * reading pages through WallpaperListPresenter and WallpaperModel. The category id arrives in the
 * fragment arguments under WALLPER_TYPE. Each fetch sends mWallpaperId and mStartPage: refresh and
 * order changes reset mStartPage to 0, and load-more increments it. Results come back through
 * returnWallpapers, showEmptyLayout, showErrorTip and stopLoading, and most of them branch on
 * whether the first or a later page was loading. Tapping an item opens the detail viewer with
 * every loaded item.
 */
package com.wellero.sszz.mywalkman.ui.wallpaper;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseFragment;
import com.wellero.sszz.mywalkman.bean.PictureBean;
import com.wellero.sszz.mywalkman.bean.dao.WallpaperBean;
import com.wellero.sszz.mywalkman.eventbus.EventBusActivityScope;
import com.wellero.sszz.mywalkman.eventbus.event.PopWindowEvent;
import com.wellero.sszz.mywalkman.global.MenuType;
import com.wellero.sszz.mywalkman.ui.pictures.PicturesDetailActivity;
import com.wellero.sszz.mywalkman.utils.FileUtils;
import com.wellero.sszz.mywalkman.widget.DynamicItemMenuPopupWindow;
import com.wellero.sszz.mywalkman.widget.loading.LoadStatus;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;
import com.wellero.sszz.mywalkman.widget.loading.OnReloadListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WallpaperFragment extends BaseFragment<WallpaperListPresenter, WallpaperModel> implements WallpaperContract.View,
        OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, OnReloadListener {
    @BindView(R.id.recyclerView)
    RecyclerView				recyclerView;
    /**
     * AndroidWallpaperFragment.createFragments stores the category id under this key.
     */
    public static		final		String	WALLPER_TYPE	= "wallpaper";
    private		static		final	int		PAGE_LIMIT		= 30;
    /**
     * This is the adapter's backing list, so click positions index straight into it.
     */
    private				List<WallpaperBean>			mList					= new ArrayList<>();
    private		WallpaperAdapter				mAdapter;
    @BindView(R.id.loadedTip)
    LoadingTip				loadedTip;
    private String mWallpaperId = "";
    /**
     * Page index sent with each fetch. The value 0 means the first page, which replaces the list;
     * higher values append.
     */
    private int mStartPage = 0;
    private int				skip;
    /**
     * setOrderType sets this from the popup menu choice.
     */
    private				String					mOrderType				= "new";

    private DynamicItemMenuPopupWindow mPopWindow;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout		mRefreshLayout;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initView() {

        // Without arguments the id keeps its initial value.
        if (getArguments() != null) {
            mWallpaperId = getArguments().getString(WALLPER_TYPE);
        }

        initPopWindow();


        initAdapter();
        setLoadingTip(loadedTip, this);
    }

    private void initPopWindow() {
        mPopWindow = new DynamicItemMenuPopupWindow(getActivity(), new DynamicItemMenuPopupWindow.DynamicItemMenuPopWindowCallBack() {

            @Override
            public void onMenuItemClick(MenuType menuType) {
                menuItemClick(menuType);
            }

            @Override
            public void onDismiss() {
                // Posts on the activity-scoped bus so other listeners in the same activity learn
                // that the popup has closed.
                EventBusActivityScope.getDefault(getActivity()).post(new PopWindowEvent());
            }
        });
    }

    public void showPopWindow(View w) {
        mPopWindow.showPopupWindow(w);
    }

    public void menuItemClick(MenuType menuType) {
        setOrderType(menuType);
    }

    /**
     * Each time the fragment becomes visible it fetches whatever page mStartPage currently holds,
     * without resetting it.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            setLoadingStatus(LoadStatus.LOADING);
            getData();
        } else {
            setLoadingStatus(LoadStatus.FINISH);
        }
    }

    /**
     * A MenuType other than hot or new keeps the current order but still restarts at page 0 and
     * refetches.
     */
    public void setOrderType(MenuType type) {
        if (type == MenuType.MENU_HOT) {
            mOrderType = "hot";
        } else if (type == MenuType.MENU_NEW) {
            mOrderType = "new";
        }
        mStartPage = 0;
        getData();
    }

    private void getData() {
        mPresenter.getWallpapers(mWallpaperId, mStartPage);
    }

    @Override
    public void returnWallpapers(List<WallpaperBean> data) {
        if (!isFirst) {
            isFirst = true;
        }
        // For page 0 the list contents are replaced in place, the adapter is notified and the grid
        // scrolls back to the top; a refresh after three loaded pages leaves only the new first
        // page.
        if (mStartPage == 0) {
            mList.clear();
            mList.addAll(data);
            mAdapter.notifyDataSetChanged();
            recyclerView.smoothScrollToPosition(0);
        } else {
            // the adapter shares mList, so addData also appends to it
            mAdapter.addData(data);
            if (data.size() == 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * setRefreshHeader sets the pull-down header of the refresh layout.
     */
    private void initAdapter() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // mList is passed as the adapter data, so returnWallpapers changes it in place and then
        // notifies the adapter.
        mAdapter = new WallpaperAdapter(R.layout.item_photo_big, mList);
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void showEmptyLayout() {
        // Only the first page switches to the empty state. An empty later page keeps the items
        // already shown and ends load-more.
        if (mStartPage == 0) {
            setLoadingStatus(LoadStatus.EMPTY);
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void stopLoading() {
        setLoadingStatus(LoadStatus.FINISH);
        // finishRefresh runs only during a pull refresh; loads started by visibility or reload
        // just clear the loading tip.
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // A failed load-more only marks the footer as failed and keeps the list; the next load-more
        // asks for the same page. Any other failure shows the error state.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(false);
            // This undoes the increment in onLoadMore: when page 2 fails, mStartPage returns to 1
            // and the next onLoadMore moves it to 2 again.
            mStartPage--;
            return;
        }
        setLoadingStatus(LoadStatus.ERROR);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 0 makes returnWallpapers replace the list instead of appending to it.
        mStartPage = 0;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mStartPage++;
        getData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Converts every loaded item, so the clicked position points at the same picture in the
        // detail list; the title is the domain of getWp and the URL is the full image, whereas the
        // grid shows the thumbnail.
        ArrayList<PictureBean> list = new ArrayList<>();
        for (WallpaperBean wallpaperBean : mList) {
            PictureBean picture = new PictureBean();
            picture.picTitle = FileUtils.getDomain(wallpaperBean.getWp());
            picture.picUrl = wallpaperBean.getImg();
            list.add(picture);
        }

        PicturesDetailActivity.startAction(_mActivity, list, position);
    }

    @Override
    public void reload() {
        // The loading tip calls this for a retry, refetching the current page.
        setLoadingStatus(LoadStatus.LOADING);
        getData();
    }

}
