/*
 * Shows a ranking list grouped under header rows and run by a presenter. initView sets up the
 * loading tip, the adapter and the row clicks, then getData puts the tip into LOADING and asks the
 * presenter for data. The presenter answers through returnBookRankList or showErrorTip, which move
 * the tip to FINISH, EMPTY or ERROR. A reload from the tip runs getData again. mSections is shared
 * by the adapter and the click listener, so it is only ever replaced together with setNewData.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseFragment;
import com.wellero.sszz.mywalkman.bean.BooRankSection;
import com.wellero.sszz.mywalkman.bean.BookRankDataBean;
import com.wellero.sszz.mywalkman.bean.RankDataBean;
import com.wellero.sszz.mywalkman.widget.loading.LoadStatus;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;
import com.wellero.sszz.mywalkman.widget.loading.OnReloadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The book city page of the novel home: the ranking catalogue in a male and a female section. A
 * ranking opens SecondBookRankActivity.
 */
public class BookCityFragment extends BaseFragment<BookCityPresenter, BookCityModel> implements BookCityContract.View, OnReloadListener {

    @BindView(R.id.city_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.city_loaded_tip)
    LoadingTip loadedTip;
    private BookCityAdapter adapter;
    /**
     * The click listener reads rows from this list by adapter position, so it must stay the same
     * list the adapter shows.
     */
    private List<BooRankSection> mSections = new ArrayList<>();

    public static BookCityFragment newInstance() {
        return new BookCityFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_city;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and to the model it fetches through; getData needs
        // mPresenter set up this way.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Passing this as the OnReloadListener is what routes the tip's reload to reload() below.
        setLoadingTip(loadedTip, this);
        adapter = new BookCityAdapter(R.layout.item_book_city_rank, R.layout.item_book_rank_head, mSections);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BooRankSection section = mSections.get(position);
                // Header rows carry only a title; only a ranking row has a section.t to open.
                if (!section.isHeader) {
                    SecondBookRankActivity.startActivity(getActivity(), section.t);
                }
            }
        });
        getData();
    }

    private void getData() {
        setLoadingStatus(LoadStatus.LOADING);
        mPresenter.getBookRankList();
    }

    @Override
    public void returnBookRankList(BookRankDataBean beans) {
        // Reassigning mSections and calling setNewData together keeps click positions in line with
        // the rows on screen.
        mSections = toSections(beans, getString(R.string.novel_rank_male), getString(R.string.novel_rank_female));
        adapter.setNewData(mSections);
        setLoadingStatus(mSections.isEmpty() ? LoadStatus.EMPTY : LoadStatus.FINISH);
    }

    /**
     * A header and the rankings of each non-empty list, male first.
     */
    public static List<BooRankSection> toSections(BookRankDataBean data, String maleHeader, String femaleHeader) {
        // Example: male has ranks r1 and r2, female is null, which gives [male header, r1, r2]. If
        // both are empty the list is empty, and returnBookRankList then shows EMPTY.
        List<BooRankSection> sections = new ArrayList<>();
        addSection(sections, maleHeader, data.getMale());
        addSection(sections, femaleHeader, data.getFemale());
        return sections;
    }

    private static void addSection(List<BooRankSection> sections, String header, List<RankDataBean> ranks) {
        // A null or empty list adds no header either, so a section never appears with no rows
        // under it.
        if (ranks == null || ranks.isEmpty()) return;
        sections.add(new BooRankSection(true, header));
        for (RankDataBean rank : ranks) {
            sections.add(new BooRankSection(rank));
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // The message is not shown; only the tip switches to its error state.
        setLoadingStatus(LoadStatus.ERROR);
    }

    @Override
    public void reload() {
        getData();
    }
}
