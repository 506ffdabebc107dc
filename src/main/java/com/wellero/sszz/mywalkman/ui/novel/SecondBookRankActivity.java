/*
 * Shows a rank's three sub-lists (week, month, all) as ViewPager pages under an indicator whose
 * tab titles come from a string array. The ids and the title arrive as intent extras written by
 * startActivity. initView reads them in initData before initViewPager creates the pages from them.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.bean.RankDataBean;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.widget.RVPIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SecondBookRankActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.indicator_rank)
    RVPIndicator indicatorRank;
    @BindView(R.id.viewpager_rank)
    ViewPager viewpagerRank;
    private List<Fragment> fragmentList;
    private List<String> mTitles;
    private String week;
    private String month;
    private String all;
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_second_book_rank;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The indicator's titles come from sub_rank_tabs in array order, and the pages are added
        // in the order week, month, all.
        mTitles = Arrays.asList(getResources().getStringArray(R.array.sub_rank_tabs));
        indicatorRank.setTitleList(mTitles);
        // Must run before initViewPager, which passes week, month and all to the fragments.
        initData();
        initViewPager();
        initListener();
    }

    private void initViewPager() {
        fragmentList = new ArrayList<>();
        // The rank's own _id extra serves as the week list id.
        fragmentList.add(ThirdRankFragment.newInstance(week));
        fragmentList.add(ThirdRankFragment.newInstance(month));
        fragmentList.add(ThirdRankFragment.newInstance(all));
        LogUtils.loge("-----test:"+week+",--"+month+",   =="+all);
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragmentList.get(i);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };
        viewpagerRank.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page alive while the user swipes.
        viewpagerRank.setOffscreenPageLimit(3);
        // Connects the indicator to the pager with the first tab selected.
        indicatorRank.setViewPager(viewpagerRank,0);
        indicatorRank.postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        },500);
    }

    public static void startActivity(FragmentActivity activity, RankDataBean rank) {
        // Writes the four extras that initData reads back by the same keys.
        activity.startActivity(new Intent(activity,SecondBookRankActivity.class)
                                    .putExtra("_id",rank.get_id())
                                    .putExtra("month",rank.getMonthRank())
                                    .putExtra("all",rank.getTotalRank())
                                    .putExtra("title",rank.getTitle()));
    }

    private void initData() {
        // The "_id" extra is read into week, pairing with the first page.
        week = getIntent().getStringExtra("_id");
        month = getIntent().getStringExtra("month");
        all = getIntent().getStringExtra("all");
        title = getIntent().getStringExtra("title");
        if(!TextUtils.isEmpty(title)){
            // Only the text before the first space becomes the toolbar title; for example, "Hot
            // List" shows as "Hot".
            toolbar.setTitle(title.split(" ")[0]);
        }
    }

    private void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's navigation button closes the screen.
                finish();
            }
        });
    }
}
