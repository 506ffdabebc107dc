/*
 * Lists the books on the shelf and keeps them current. The presenter's refreshCollBooks runs on
 * every onResume and on each pull of the refresh header. It answers with finishRefresh, which ends
 * the pull animation, swaps the list and toggles the empty text, or with showErrorTip. Tapping a
 * row opens ReadActivity with that book marked as collected.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseFragment;
import com.wellero.sszz.mywalkman.bean.CollBookBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The bookshelf page of the novel home: the books on the shelf, reloaded each time the page comes
 * back and on pull-to-refresh. A book opens in the reader.
 */
public class BookShelfFragment extends BaseFragment<BookShelfPresenter, BookShelfModel> implements BookShelfContract.View {

    @BindView(R.id.shelf_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.shelf_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.shelf_tv_empty)
    TextView tvEmpty;
    private BookShelfAdapter adapter;
    /**
     * The row click reads this list by position, so finishRefresh replaces it and hands it to
     * setNewData at the same time.
     */
    private List<CollBookBean> mBooks = new ArrayList<>();

    public static BookShelfFragment newInstance() {
        return new BookShelfFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_shelf;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        adapter = new BookShelfAdapter(R.layout.item_coll_book, mBooks);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Only pull-down refresh is used, because each refresh loads the whole shelf.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.refreshCollBooks();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openBook(mBooks.get(position));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the detail or the reader: the shelf may have changed.
        mPresenter.refreshCollBooks();
    }

    private void openBook(CollBookBean book) {
        Intent intent = new Intent(getActivity(), ReadActivity.class);
        Bundle bundle = new Bundle();
        // These keys must match what ReadActivity reads. The true flag lets the reader take the
        // table of contents stored for shelved books before asking the network.
        bundle.putParcelable("BOOK_DETAIL_COLLEC", book);
        bundle.putBoolean("BOOK_IS_COLLECTED", true);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void finishRefresh(List<CollBookBean> collBookBeans) {
        // This also runs when the refresh came from onResume and no pull was in progress.
        refreshLayout.finishRefresh();
        mBooks = collBookBeans;
        adapter.setNewData(mBooks);
        tvEmpty.setVisibility(mBooks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showErrorTip(String msg) {
        // Passing false ends the header animation as a failed refresh before the base class
        // handles the message.
        refreshLayout.finishRefresh(false);
        super.showErrorTip(msg);
    }
}
