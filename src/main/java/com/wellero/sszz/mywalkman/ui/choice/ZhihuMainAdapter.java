package com.wellero.sszz.mywalkman.ui.choice;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 精选页的五个子页面（知乎、专栏、热门、微信精选、主题）。标题由 HandPickedFragment 自己设置。
 * Uses the one-argument FragmentPagerAdapter constructor, so the pages get setUserVisibleHint,
 * which BaseFragment turns into onFragmentVisibleChange.
 */
public class ZhihuMainAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;

    public ZhihuMainAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
