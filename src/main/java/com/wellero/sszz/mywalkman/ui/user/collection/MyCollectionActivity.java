/*
 * Hosts the saved-items screen: a toolbar and a tab bar linked to a ViewPager with one list
 * fragment per channel name. initView sets the title, builds the pages, then wires the back arrow
 * to close the activity. Page position i gets a CollectionZhiHuFragment created with index i. The
 * fragment maps that index to a record type, so the order of channelNames must follow that
 * mapping. The activity has no presenter of its own; each fragment loads its own data.
 */
package com.wellero.sszz.mywalkman.ui.user.collection;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.base.BaseFragmentAdapter;
import com.wellero.sszz.mywalkman.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyCollectionActivity extends BaseActivity {

    @BindView(R.id.tablayout_collection)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;

    /**
     * Tab labels in fragment index order: 0 Zhihu detail, 1 article, 2 WeChat hot, 3 Jian Dan, 4
     * news records.
     */
    private String[] channelNames = {"知乎", "美文","热点", "笑话","新闻"};
    private BaseFragmentAdapter fragmentAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView() {
        mToolbar.setTitle("我的收藏");
        initAdapter();
        initListener();
    }

    @Override
    public void initPresenter() {
    }


    private void initAdapter() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = Arrays.asList(channelNames);
        // One fragment per title, so pages and titles stay the same length.
        for (int i = 0; i < channelNames.length; i++) {
            fragments.add(createFragments(i));
        }

        // A second call reuses the existing adapter and swaps its fragments instead of building a
        // new one.
        if (fragmentAdapter == null) {
            fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        } else {
            fragmentAdapter.setFragments(getSupportFragmentManager(), fragments, titles);
        }
        mViewPager.setAdapter(fragmentAdapter);
        // Runs after the adapter is set, so the tabs are built from its pages.
        mTabLayout.setupWithViewPager(mViewPager);
        ScreenUtils.dynamicSetTabLayoutMode(mTabLayout);
        // The first colour is for unselected tabs and the second, white, is for the selected tab.
        mTabLayout.setTabTextColors(BaseApplication.getAppResources().getColor(R.color.progress_bar_unfinished), BaseApplication.getAppResources().getColor(R.color.white));

    }

    private Fragment createFragments(int i) {
        switch (i) {
            case 0:
               return CollectionZhiHuFragment.newInstance(0);
            case 1:
             return CollectionZhiHuFragment.newInstance(1);
            case 2:
              return   CollectionZhiHuFragment.newInstance(2);
            case 3:
                return   CollectionZhiHuFragment.newInstance(3);
            case 4:
                return   CollectionZhiHuFragment.newInstance(4);
            default:
                break;
        }
        // An index outside 0 to 4 yields null. The loop only passes 0 to 4 because there are five
        // names.
        return null;

    }

    private void initListener() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
