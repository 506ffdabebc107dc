/*
 * Shows the books of one ranking, whose id arrives in the fragment arguments, in a pull-to-refresh
 * list. initView reads the id, installs the loading tip, asks the presenter for the list, and then
 * builds the adapter and listeners. The presenter answers through the contract callbacks:
 * returnBookRankList fills the list, stopLoading and showErrorTip end the refresh and set the tip
 * state, and showEmptyLayout shows the empty tip. A pull-to-refresh or a reload from the loading
 * tip requests the same ranking again.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseFragment;
import com.wellero.sszz.mywalkman.bean.BookData;
import com.wellero.sszz.mywalkman.bean.BooksBean;
import com.wellero.sszz.mywalkman.widget.loading.LoadStatus;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;
import com.wellero.sszz.mywalkman.widget.loading.OnReloadListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ThirdRankFragment extends BaseFragment<BookRankPresenter, BookRankModel> implements BookRankContract.View, OnReloadListener {

    @BindView(R.id.loadedTip)
    LoadingTip loadedTip;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private String rankId;
    /**
     * Holds a copy of the current books so that click positions can be mapped to a book id. It is
     * refilled on every result.
     */
    private List<BooksBean> mList = new ArrayList<>();
    private ThirdRankAdapter adapter;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // The arguments must carry RANK_ID, as set by newInstance. A fragment built any other way
        // has no arguments, and this line fails.
        rankId = getArguments().getString("RANK_ID");
        setLoadingTip(loadedTip, this);
        getData();
        initAdapter();
        initListener();
    }

    private void getData() {
        // The loading state is set here, but not in the pull-to-refresh path, which relies on the
        // refresh header for feedback instead.
        setLoadingStatus(LoadStatus.LOADING);
        mPresenter.getBookRankList(rankId);
    }

    private void initAdapter() {
        // The adapter starts out on mList, but returnBookRankList later gives it the ranking's own
        // list, so mList stays a separate copy from then on.
        adapter = new ThirdRankAdapter(R.layout.item_book_info, mList);
        adapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // The content root is passed only so the footer gets layout params. It is not attached
        // there, and the adapter shows it as a footer under the last book.
        View nomoreView = LayoutInflater.from(getActivity()).inflate(R.layout.common_nomore_view, getActivity().findViewById(android.R.id.content), false);
        adapter.addFooterView(nomoreView);

    }

    private void initListener() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Re-requests the same ranking. stopLoading or showErrorTip then closes the
                // refresh header.
                mPresenter.getBookRankList(rankId);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Loading more fetches nothing. The footer is only closed after 200 ms.
                smartRefreshLayout.finishLoadMore(200);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mList, which holds the same books in the same order as the
                // adapter's data.
                BookDetailActivity.startActivity(getActivity(), mList.get(position).get_id());
            }
        });
    }

    public static Fragment newInstance(String rankId) {
        Fragment fragment = new ThirdRankFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read in initView.
        bundle.putString("RANK_ID", rankId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_third_rank;
    }

    @Override
    public void showEmptyLayout() {
        super.showEmptyLayout();
        setLoadingStatus(LoadStatus.EMPTY);
    }

    @Override
    public void stopLoading() {
        // finishRefresh runs only during a pull-to-refresh, so the first load does not change the
        // refresh layout's state.
        if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        }
        setLoadingStatus(LoadStatus.FINISH);
    }

    @Override
    public void showErrorTip(String msg) {
        // Passing false ends the refresh as failed, and then the error tip is shown.
        smartRefreshLayout.finishRefresh(false);
        setLoadingStatus(LoadStatus.ERROR);
    }

    @Override
    public void returnBookRankList(BookData bookData) {
        // Clearing first makes each result replace the old books instead of being appended to
        // them.
        mList.clear();
        mList.addAll(bookData.getRanking().getBooks());
        adapter.setNewData(bookData.getRanking().getBooks());
    }

    @Override
    public void reload() {
        getData();
    }
}
