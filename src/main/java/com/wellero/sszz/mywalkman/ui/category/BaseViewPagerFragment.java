/*
 * Hosts a tabbed ViewPager screen that subclasses fill by implementing initData, which runs after
 * the pager, tab bar and back icon have been looked up. A subclass attaches an adapter with
 * initViewPager and then calls initTabLayout, which replaces each tab with a custom view holding a
 * title and a selection icon. Selecting a tab recolours the titles and shows only that tab's icon.
 * Reselecting a tab rotates its icon half a turn and passes the tab view to a callback. A
 * PopWindowEvent on the activity-scoped event bus rotates the current icon back, and a flag shared
 * by both rotations blocks reselect handling while either one runs.
 */
package com.wellero.sszz.mywalkman.ui.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.eventbus.EventBusActivityScope;
import com.wellero.sszz.mywalkman.eventbus.event.PopWindowEvent;
import com.wellero.sszz.mywalkman.fragmentation.SupportFragment;
import com.wellero.sszz.mywalkman.utils.ScreenUtils;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseViewPagerFragment extends SupportFragment {

    protected ViewPager viewPager;
    protected ImageView ivBack;

    private TabLayout tablayout;

    /**
     * Holds the custom tab view and the two children that onTabSelected restyles, so they are
     * looked up once instead of on every selection.
     */
    private static class TabView {
        View mView;
        TextView textView;
        ImageView iconView;
    }

    /**
     * Has one entry per tab in tab order, so index i matches tab position i and pager page i; it
     * stays null until initTabLayout runs, which popwindowDismiss checks.
     */
    private TabView[] mTabViewList;

    private RotateAnimation mEnterAnima;
    private RotateAnimation mExitAnima;
    /**
     * True from the start to the end of either rotation; onTabReselected reads it to drop taps
     * that arrive mid-rotation.
     */
    private boolean isAnimation;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_comomon_viewpager, container, false);
        // Views must be bound before initData, because subclasses use viewPager and tablayout
        // there.
        initView(view);
        initData(view);
        return view;
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.view_pager);
        tablayout = view.findViewById(R.id.tablayout);
        ivBack = view.findViewById(R.id.iv_back_icon);
        initAnimation();
        // Registered as the view is created and unregistered in onDestroyView, so events arrive
        // only while this fragment's view exists.
        EventBusActivityScope.getDefault(getActivity()).register(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
    }

    private void initAnimation() {
        mEnterAnima = getAnimation(true);
        mExitAnima = getAnimation(false);
    }

    /**
     * Builds the half-turn used on the tab icon: the enter form goes from 0 to 180 degrees and the
     * exit form from 180 back to 0, each over 500 ms with pivot values of 0.5 on both axes.
     */
    private RotateAnimation getAnimation(final boolean isEnter) {
        float fromDegrees = 0;
        float toDegrees = 0;

        if (!isEnter) {
            fromDegrees = 180;
            toDegrees = 0;
        } else {
            fromDegrees = 0;
            toDegrees = 180;
        }
        RotateAnimation animation = new RotateAnimation(
                fromDegrees, toDegrees,
                Animation.RESTART, 0.5f, Animation.RESTART, 0.5f);
        animation.setDuration(500);
        // Keeps the end angle after the animation finishes, so the icon stays flipped after the
        // enter rotation until the exit rotation turns it back.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAnimation = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnimation = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return animation;
    }

    protected void initViewPager(PagerAdapter adapter){
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so the adapter must be set first
        // because initTabLayout later reads this tab count.
        tablayout.setupWithViewPager(viewPager);
        ScreenUtils.dynamicSetTabLayoutMode(tablayout);
        //设置tabLayout文字颜色
        tablayout.setTabTextColors(BaseApplication.getAppResources().getColor(R.color.progress_bar_unfinished), BaseApplication.getAppResources().getColor(R.color.white));
    }

    protected abstract void initData(View view);

    public interface OnMenuSelectCallBack {
        void onTabReselected(View view);
    }

    private OnMenuSelectCallBack callBack;

    /**
     * Needs initViewPager to have run, since the tabs it decorates come from the adapter; the
     * callback is stored for onTabReselected and may be null.
     */
    public void initTabLayout(OnMenuSelectCallBack callBack) {
        this.callBack = callBack;
        viewPager.setCurrentItem(0);
        int tabCount = tablayout.getTabCount();
        mTabViewList = new TabView[tabCount];
        for (int i = 0; i < tabCount; i++) {
            TabView tabView = createTabView(i);

            mTabViewList[i] = tabView;

            tablayout.getTabAt(i).setCustomView(mTabViewList[i].mView);
            tablayout.getTabAt(i).setTag("tag_" + i);
            mTabViewList[i] = tabView;
        }
        initTabListener();
        //设置tabLayout文字颜色
        tablayout.setTabTextColors(BaseApplication.getAppResources().getColor(R.color.progress_bar_unfinished), BaseApplication.getAppResources().getColor(R.color.white));
    }

    protected void initTabListener() {
        // Gives the first tab the selected look at the start, matching setCurrentItem(0) in
        // initTabLayout; at least one tab must exist or index 0 is out of bounds.
        mTabViewList[0].iconView.setVisibility(View.VISIBLE);
        mTabViewList[0].textView.setTextColor(getResources().getColor(R.color.white));
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // With three tabs and position 1 selected, tabs 0 and 2 get the grey colour and a
                // hidden icon, and tab 1 gets white text and a visible icon.
                for (int i = 0; i < mTabViewList.length; i++) {
                    if (i == tab.getPosition()) {
                        mTabViewList[i].iconView.setVisibility(View.VISIBLE);
                        mTabViewList[i].textView.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        mTabViewList[i].textView.setTextColor(getResources().getColor(R.color.progress_bar_unfinished));
                        mTabViewList[i].iconView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Ignores the tap while a rotation runs, so repeated taps cannot restart the
                // animation partway through.
                if (isAnimation) {
                    return;
                }
                View customView = tab.getCustomView();
                ImageView ivSelectTab = customView.findViewById(R.id.iv_select_tab);

                ivSelectTab.startAnimation(mEnterAnima);


                if (callBack != null) {
                    callBack.onTabReselected(customView);
                }
            }
        });
    }

    private TabView createTabView(int i) {
        TabView tabView = new TabView();
        tabView.mView = View.inflate(tablayout.getContext(), R.layout.item_select_tab_layout, null);
        tabView.textView = tabView.mView.findViewById(R.id.tv_select_tab_name);
        tabView.iconView = tabView.mView.findViewById(R.id.iv_select_tab);
        if (viewPager.getAdapter() != null) {
            // The concatenation turns the page title into a String, so a null title is shown as
            // the text "null".
            tabView.textView.setText("" + viewPager.getAdapter().getPageTitle(i));
        }
        return tabView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(getActivity()).unregister(this);
    }

    @Subscribe
    public void popwindowDismiss(PopWindowEvent event) {
        if (mTabViewList != null) {
            // Uses the pager's current page as the tab index, which relies on the one-tab-per-page
            // setup from setupWithViewPager.
            ImageView iconView = mTabViewList[viewPager.getCurrentItem()].iconView;
            if (iconView != null) {
                iconView.startAnimation(mExitAnima);
            }
        }
    }
}
