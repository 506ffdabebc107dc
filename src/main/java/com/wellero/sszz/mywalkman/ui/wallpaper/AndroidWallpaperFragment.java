/*
 * Builds the tab pager of wallpaper categories. initData hides the back button, binds a
 * WallpaperPresenter to this fragment and asks it for categories. The presenter answers through
 * returnChannels, which builds one WallpaperFragment per category, passing the category id in its
 * arguments, together with a matching tab title. The fragments and titles go to a
 * BaseFragmentAdapter, which is created once and refilled on later calls, before the pager and
 * tabs are set up. onDestroyView releases the presenter before the view goes away.
 */
package com.wellero.sszz.mywalkman.ui.wallpaper;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.wellero.sszz.mywalkman.base.BaseFragmentAdapter;
import com.wellero.sszz.mywalkman.bean.WallpaperCategory;
import com.wellero.sszz.mywalkman.ui.category.BaseViewPagerFragment;

import java.util.ArrayList;
import java.util.List;

public class AndroidWallpaperFragment extends BaseViewPagerFragment implements WallpaperPresenter.ChannelView {

    private WallpaperPresenter mPresenter;
    private BaseFragmentAdapter fragmentAdapter;

    @Override
    protected void initData(View view) {
        ivBack.setVisibility(View.GONE);
        mPresenter = WallpaperPresenter.create(this);
        mPresenter.getCategory();
    }

    @Override
    public void returnChannels(List<WallpaperCategory> channels) {
        // A null or empty list changes nothing, so any pager already built stays as it was.
        if (channels == null || channels.size() == 0) {

        } else {
            List<String> titles = new ArrayList<>();
            List<Fragment> fragments = new ArrayList<>();
            // Fragments and titles are added in the same loop, so index i of each list belongs to
            // the same category and tab.
            for (int i = 0; i < channels.size(); i++) {
                WallpaperCategory wallpaperCategory = channels.get(i);
                fragments.add(createFragments(wallpaperCategory.getId(), i));
                titles.add(wallpaperCategory.getName());
            }

            // The adapter is created on the first result only; later results replace its fragments
            // and titles instead of building a second adapter.
            if (fragmentAdapter == null) {
                fragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments, titles);
            } else {
                fragmentAdapter.setFragments(getChildFragmentManager(), fragments, titles);
            }

            initViewPager(fragmentAdapter);

            // 切换的回调
            initTabLayout(new OnMenuSelectCallBack() {
                @Override
                public void onTabReselected(View view) {

                }
            });
        }
    }

    /**
     * 创建Fragment对象
     */
    private Fragment createFragments(String categoryId, int index) {

        Fragment fragment = new WallpaperFragment();
        Bundle bundle = new Bundle();
        // WallpaperFragment.initView reads the category id back under this key.
        bundle.putString(WallpaperFragment.WALLPER_TYPE, categoryId);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public void onDestroyView() {
        // destory drops the view reference and ends the presenter's subscriptions before the view
        // hierarchy is torn down.
        if (mPresenter != null) {
            mPresenter.destory();
        }
        super.onDestroyView();
    }
}
