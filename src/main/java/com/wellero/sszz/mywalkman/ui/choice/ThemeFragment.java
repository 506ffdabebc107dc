/*
 * Shows theme entries in a two-column grid inside a tab. The list comes from the "others" part of
 * a ThemeListBean fetched through ThemePresenter. A fetch runs when the fragment becomes visible,
 * on pull-to-refresh, and on retry from the overlay. The presenter reports back through
 * returnThemeData, showErrorTip, showEmptyLayout and stopLoading. Tapping a cell opens
 * ThemeActivity with the entry's id and its image view.
 */
package com.wellero.sszz.mywalkman.ui.choice;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseFragment;
import com.wellero.sszz.mywalkman.bean.ThemeListBean;
import com.wellero.sszz.mywalkman.network.RxDisposeManager;
import com.wellero.sszz.mywalkman.ui.choice.theme.ThemeActivity;
import com.wellero.sszz.mywalkman.ui.choice.theme.ThemeContract;
import com.wellero.sszz.mywalkman.ui.choice.theme.ThemeListAdapter;
import com.wellero.sszz.mywalkman.ui.choice.theme.ThemeModel;
import com.wellero.sszz.mywalkman.ui.choice.theme.ThemePresenter;
import com.wellero.sszz.mywalkman.widget.loading.LoadStatus;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;
import com.wellero.sszz.mywalkman.widget.loading.OnReloadListener;

import java.util.ArrayList;
import java.util.List;

public class ThemeFragment extends BaseFragment<ThemePresenter, ThemeModel> implements ThemeContract.View , SwipeRefreshLayout.OnRefreshListener,OnReloadListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loadedTip)
    LoadingTip loadingTip;
    /**
     * This one list instance is kept for the fragment's life and refilled on each response; it is
     * the list the adapter displays.
     */
    private List<ThemeListBean.OthersBean> mList = new ArrayList<>();
    private ThemeListAdapter adapter;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        initAdapter();
        setLoadingTip(loadingTip,this);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Becoming visible shows LOADING and fetches. Being hidden cancels work tagged
        // "THEME_TYPE" and sets FINISH, so a request left in flight cannot leave the overlay
        // stuck.
        if (isVisible) {
            setLoadingStatus(LoadStatus.LOADING);
            mPresenter.getThemeData();
        } else {
            RxDisposeManager.get().cancel("THEME_TYPE");
            setLoadingStatus(LoadStatus.FINISH);
        }
    }

    private void initAdapter() {
        adapter = new ThemeListAdapter(R.layout.item_photo,mList);
        // A span count of 2 lays the cells out as a two-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's data, which after setNewData(mList) is mList
                // itself.
                ThemeListBean.OthersBean item = (ThemeListBean.OthersBean) adapter.getData().get(position);
                ImageView imageView =view.findViewById(R.id.iv_photo);
                ThemeActivity.startAction(getContext(), item.getId(), imageView);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_movie;
    }

    @Override
    public void stopLoading() {
        setLoadingStatus(LoadStatus.FINISH);
        // Only a swipe-started refresh has a spinner to stop; a visibility load or a retry only
        // uses the overlay.
        if (swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showErrorTip(String msg) {
        showSnackbar(msg);
        setLoadingStatus(LoadStatus.ERROR);
    }

    @Override
    public void showEmptyLayout() {
        setLoadingStatus(LoadStatus.EMPTY);
    }

    @Override
    public void returnThemeData(ThemeListBean themeBeans) {
        if(!isFirst){
            isFirst =true;
        }
        // The old entries are cleared before the new ones are added. For example, 6 old entries
        // and 4 new ones leave 4, not 10.
        mList.clear();
        mList.addAll(themeBeans.getOthers());
        adapter.setNewData(mList);
    }

    @Override
    public void onRefresh() {
        mPresenter.getThemeData();
    }

    @Override
    public void reload() {
        setLoadingStatus(LoadStatus.LOADING);
        // A retry sets LOADING first and then takes the same fetch path as a swipe.
        onRefresh();
    }

}
