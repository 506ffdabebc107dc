/*
 * Builds the tab names from TabLayoutHelp.mJingXuanTabs and the pages from createFragments, then
 * binds a ZhihuMainAdapter to the ViewPager and the TabLayout. After that it adds a page listener.
 * The listener and the FAB click handler share fabClickType: the listener shows or hides the
 * button and sets the action, and the click handler reads the action to post a scroll-to-top event
 * on RxBus_Old or show a toast. useBaseFragmentAdapter is another way to bind the pager, reusing a
 * BaseFragmentAdapter and also styling the tabs.
 */
package com.wellero.sszz.mywalkman.ui.main;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.base.BaseFragment;
import com.wellero.sszz.mywalkman.base.BaseFragmentAdapter;
import com.wellero.sszz.mywalkman.base.baserx.MsgEvent;
import com.wellero.sszz.mywalkman.base.baserx.RxBus_Old;
import com.wellero.sszz.mywalkman.ui.choice.ColumnFragment;
import com.wellero.sszz.mywalkman.ui.choice.DailyFragment;
import com.wellero.sszz.mywalkman.ui.choice.HotFragment;
import com.wellero.sszz.mywalkman.ui.choice.ThemeFragment;
import com.wellero.sszz.mywalkman.ui.choice.WeChatFragment;
import com.wellero.sszz.mywalkman.ui.choice.ZhihuMainAdapter;
import com.wellero.sszz.mywalkman.utils.ScreenUtils;
import com.wellero.sszz.mywalkman.utils.TabLayoutHelp;
import com.wellero.sszz.mywalkman.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of five choice tabs with a floating button whose action follows the selected page.
 */
public class HandPickedFragment extends BaseFragment {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    /**
     * The initial value matches what page 0 selects, so a click before any page change still posts
     * the to-top event.
     */
    private String fabClickType = "FAB_CLICK_TO_TOP";
    /**
     * Filled in initView. The name at index i is the title of the page at index i.
     */
    private List<Fragment> fragmentList;
    private List<String> tabNameList;
    private BaseFragmentAdapter fragmentAdapter;

    public HandPickedFragment() {
    }

    @Override
    protected void initView() {
        // New lists on each call, so running initView again does not append duplicates.
        fragmentList = new ArrayList<>();
        tabNameList = new ArrayList<>();
        for (int i = 0; i < TabLayoutHelp.mJingXuanTabs.length; i++) {
            tabNameList.add(TabLayoutHelp.mJingXuanTabs[i]);
            // Indexes past 4 give no fragment, so tab names can outnumber pages. For example, six
            // names give six titles but only five pages.
            if (createFragments(i) != null) {
                fragmentList.add(createFragments(i));
            }
        }

        useZhihuMainAdapter();

        initListener();
    }

    private void useZhihuMainAdapter() {
        // The adapter gets only the fragments, and the tab titles are applied from tabNameList
        // below.
        ZhihuMainAdapter zhihuMainAdapter = new ZhihuMainAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(zhihuMainAdapter);
        // Needs at least five tab names and five pages. With fewer, get() or getTabAt() fails.
        tablayout.addTab(tablayout.newTab().setText(tabNameList.get(0)));
        tablayout.addTab(tablayout.newTab().setText(tabNameList.get(1)));
        tablayout.addTab(tablayout.newTab().setText(tabNameList.get(2)));
        tablayout.addTab(tablayout.newTab().setText(tabNameList.get(3)));
        // setupWithViewPager clears the tabs added above and creates one tab per adapter page.
        // That is why the five titles are set again afterward by index.
        tablayout.setupWithViewPager(viewPager);
        tablayout.getTabAt(0).setText(tabNameList.get(0));
        tablayout.getTabAt(1).setText(tabNameList.get(1));
        tablayout.getTabAt(2).setText(tabNameList.get(2));
        tablayout.getTabAt(3).setText(tabNameList.get(3));
        tablayout.getTabAt(4).setText(tabNameList.get(4));
    }

    /**
     * On the first call the adapter is created. Later calls reuse it through setFragments, and it
     * is set on the pager again either way.
     */
    private void useBaseFragmentAdapter() {
        if (fragmentAdapter == null) {
            fragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), fragmentList, tabNameList);
        } else {
            fragmentAdapter.setFragments(getChildFragmentManager(), fragmentList, tabNameList);
        }
        viewPager.setAdapter(fragmentAdapter);

        tablayout.setupWithViewPager(viewPager);
        //动态设置Tablayout MODE
        ScreenUtils.dynamicSetTabLayoutMode(tablayout);
        tablayout.setTabTextColors(BaseApplication.getAppResources().getColor(R.color.black), BaseApplication.getAppResources().getColor(R.color.white));
    }

    private void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        fab.setVisibility(View.VISIBLE);
                        fabClickType = "FAB_CLICK_TO_TOP";
                        break;

                    case 1:
                    case 2:
                        // fabClickType is left unchanged here, since a gone button cannot be
                        // clicked.
                        fab.setVisibility(View.GONE);
                        break;
                    default:
                        fab.setVisibility(View.VISIBLE);
                        fabClickType = "FAB_CLICK_TO_TOP";
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }



    /**
     * Maps indexes 0 to 4 to page types and builds a new instance on each call. Any other index
     * returns null, which initView uses to skip the page.
     */
    private Fragment createFragments(int i) {
        switch (i) {
            case 0:
                return new DailyFragment();
            case 1:
                return new ColumnFragment();
            case 2:
                return new HotFragment();
            case 3:
                return new WeChatFragment();
            case 4:
                return new ThemeFragment();
        }
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_videos;
    }

    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.fab)
    public void onViewClicked() {
        // A string switch compares with equals. A value with no matching case does nothing.
        switch (fabClickType) {
            case "FAB_CLICK_TO_TOP":
                // Posts a MsgEvent built from an empty string and the "ZHI_HU_LIST_TO_TOP" tag.
                // Any scrolling is done by whatever subscribes to RxBus_Old.
                RxBus_Old.getInstance().post(new MsgEvent<>("", "ZHI_HU_LIST_TO_TOP"));
                break;
            case "FAB_CLICK_SELECT_DATE":
                ToastUtils.showShort("点击选择日期");
                break;
        }
    }


}
