/*
 * Builds a two-page tabbed screen. initView puts the shelf and city fragments into a ViewPager
 * through BaseFragmentAdapter with matching titles, attaches the TabLayout to the pager, and then
 * applies the tab index passed in the intent. The toolbar's navigation button finishes the
 * activity, and the search icon starts SearchBookActivity. initPresenter is left empty because
 * this screen runs no presenter.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.base.BaseFragmentAdapter;
import com.wellero.sszz.mywalkman.global.Constant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Novel home, opened from the drawer and by push H7: the bookshelf and the book city as tabs (the
 * int extra "NOVEL" picks the tab, 0 = shelf), and the search button.
 */
public class NovelActivity extends BaseActivity {

    @BindView(R.id.novel_toolbar)
    Toolbar toolbar;
    @BindView(R.id.novel_iv_search)
    ImageView ivSearch;
    @BindView(R.id.novel_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.novel_view_pager)
    ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_novel;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(BookShelfFragment.newInstance());
        fragments.add(BookCityFragment.newInstance());
        // Titles line up with fragments by index, so both lists must keep the same order.
        List<String> titles = Arrays.asList(getString(R.string.novel_tab_shelf), getString(R.string.novel_tab_city));
        viewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // With a limit equal to the page count, both pages stay retained while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        int page = getIntent().getIntExtra(Constant.MESSAGE_JUMP_MOVEL, 0);
        // Example: no extra gives 0 and stays on the shelf, 1 opens the city, and -1 or 5 are
        // ignored.
        if (page > 0 && page < fragments.size()) {
            viewPager.setCurrentItem(page);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchBookActivity.class);
            }
        });
    }
}
