/*
 * Hosts the four bottom-tab pages and switches between them by showing one page and hiding the one
 * before, with mCurrentPosition tracking the shown page. initView first restores or creates the
 * pages, then builds the tabs once. Selecting a tab swaps pages and icons, and reselecting a tab
 * posts a TabSelectedEvent on the activity-scoped bus so the visible page can react.
 */
package com.wellero.sszz.mywalkman.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseFragment;
import com.wellero.sszz.mywalkman.eventbus.EventBusActivityScope;
import com.wellero.sszz.mywalkman.eventbus.event.TabSelectedEvent;
import com.wellero.sszz.mywalkman.fragmentation.SupportFragment;
import com.wellero.sszz.mywalkman.ui.category.CategoryMainFragment;
import com.wellero.sszz.mywalkman.ui.news.NewsInfoFragment;
import com.wellero.sszz.mywalkman.ui.news.PicturesFragment;
import com.wellero.sszz.mywalkman.utils.TabLayoutHelp;

import java.util.List;

/**
 * 主界面：底部四个 tab（资讯/美图/精选/我的），每个 tab 一个页面，切换时显示/隐藏页面。
 * 再次点击当前 tab 时发出 TabSelectedEvent，由对应页面自己处理（回到顶部、刷新）。
 */
public class MainFragment extends BaseFragment {

    @BindView(R.id.bottom_tab_layout)
    TabLayout mBottomTabLayout;

    /**
     * One page per tab title, indexed by tab position; createTabFragment and TabLayoutHelp must
     * use the same order.
     */
    private final SupportFragment[] mFragments = new SupportFragment[TabLayoutHelp.mTabTitle.length];
    private int mCurrentPosition = 0;

    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        initFragments();
        // Skipped when the tabs already exist, so tabs and the selection listener are not added
        // twice.
        if (mBottomTabLayout.getTabCount() == 0) {
            initBottomTab();
        }
    }

    /**
     * tab 的页面
     */
    private SupportFragment createTabFragment(int position) {
        switch (position) {
            case 0: //资讯
                return new NewsInfoFragment();
            case 1: //美图
                return new PicturesFragment();
            case 2: //精选
                return new HandPickedFragment();
            default: //我的
                return CategoryMainFragment.newInstance();
        }
    }

    private void initFragments() {
        List<Fragment> added = getChildFragmentManager().getFragments();
        // When the child manager already holds one fragment per tab, they were restored after
        // recreation, and creating new ones would stack duplicates on top. The page that is not
        // hidden becomes mCurrentPosition; for example, if the third page is visible, it becomes
        // 2.
        if (added.size() == mFragments.length) {
            //重建后由 FragmentManager 恢复，按添加顺序取回
            for (int i = 0; i < mFragments.length; i++) {
                mFragments[i] = (SupportFragment) added.get(i);
                if (!mFragments[i].isHidden()) {
                    mCurrentPosition = i;
                }
            }
            return;
        }
        for (int i = 0; i < mFragments.length; i++) {
            mFragments[i] = createTabFragment(i);
        }
        // Adds every page into fl_tab_container and shows only the one at mCurrentPosition, which
        // is 0 on a first start.
        loadMultipleRootFragment(R.id.fl_tab_container, mCurrentPosition, mFragments);
    }

    private void initBottomTab() {
        for (int i = 0; i < TabLayoutHelp.mTabTitle.length; i++) {
            // Only the tab at mCurrentPosition is added as selected, so after a restore the bar
            // matches the page that was visible.
            mBottomTabLayout.addTab(mBottomTabLayout.newTab()
                    .setCustomView(TabLayoutHelp.getTabView(_mActivity, i)), i == mCurrentPosition);
        }
        // Highlighted here because the selection made in addTab happens before the listener below
        // is registered.
        setTabIcon(mBottomTabLayout.getTabAt(mCurrentPosition), true);
        mBottomTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The new page is shown and the old one hidden before mCurrentPosition changes,
                // since the old index is needed to find the page to hide.
                showHideFragment(mFragments[position], mFragments[mCurrentPosition]);
                mCurrentPosition = position;
                setTabIcon(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabIcon(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //再次点击：通知当前 tab 的页面
                EventBusActivityScope.getDefault(_mActivity).post(new TabSelectedEvent(tab.getPosition()));
            }
        });
    }

    /**
     * 选中的 tab 用按下的图标和强调色
     */
    private void setTabIcon(TabLayout.Tab tab, boolean selected) {
        // getTabAt can return null, and tabs without a custom view have no icon or text to update.
        if (tab == null || tab.getCustomView() == null) {
            return;
        }
        int position = tab.getPosition();
        ImageView icon = tab.getCustomView().findViewById(R.id.tab_content_image);
        TextView text = tab.getCustomView().findViewById(R.id.tab_content_text);
        icon.setImageResource(selected ? TabLayoutHelp.mTabResPressed[position] : TabLayoutHelp.mTabRes[position]);
        text.setTextColor(getResources().getColor(selected ? R.color.colorPrimary : R.color.grayText));
    }
}
