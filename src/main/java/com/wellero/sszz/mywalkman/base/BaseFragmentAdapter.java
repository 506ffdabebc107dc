package com.wellero.sszz.mywalkman.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of fragments, with the tab titles from a parallel list.
 * setFragments replaces the pages; the new ones get new item ids, so the pager creates them
 * instead of re-attaching the old fragments kept in the fragment manager.
 * Pages get setUserVisibleHint calls, which drive BaseFragment.onFragmentVisibleChange.
 */
@SuppressWarnings("deprecation")
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles;
    private long mIdBase;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        setFragments(fm, fragments, titles);
    }

    public void setFragments(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        mIdBase += mFragments.size() + 1;
        mFragments = fragments != null ? fragments : new ArrayList<Fragment>();
        mTitles = titles;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public long getItemId(int position) {
        return mIdBase * 1000 + position;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = mFragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles != null && position < mTitles.size() ? mTitles.get(position) : "";
    }
}
