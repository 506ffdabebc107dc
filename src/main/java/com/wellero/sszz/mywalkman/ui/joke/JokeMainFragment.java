/*
 * Hosts the joke tabs in a view pager, creating one JokeFragment for each title from
 * TabLayoutHelp.getJokeTittles and opening the tab passed to newInstance.
 */
package com.wellero.sszz.mywalkman.ui.joke;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.wellero.sszz.mywalkman.base.BaseFragmentAdapter;
import com.wellero.sszz.mywalkman.ui.category.BaseViewPagerFragment;
import com.wellero.sszz.mywalkman.utils.TabLayoutHelp;

import java.util.ArrayList;
import java.util.List;

public class JokeMainFragment extends BaseViewPagerFragment {
    private List<Fragment> mFragments;
    private BaseFragmentAdapter fragmentAdapter;
    private int mDefaultPosition;

    public static final String PAGE_PISITION = "PAGE_PISITION";

    public static JokeMainFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE_PISITION, position);
        JokeMainFragment jokeFragment = new JokeMainFragment();
        jokeFragment.setArguments(bundle);
        return jokeFragment;
    }

    private Fragment createFragment(int position) {
        return JokeFragment.newInstance(position);
    }

    @Override
    protected void initData(View view) {
        // Without arguments mDefaultPosition keeps its current value, which is 0 on a new
        // instance.
        if (getArguments() != null) {
            mDefaultPosition = getArguments().getInt(PAGE_PISITION, 0);
        }
        mFragments = new ArrayList<>();
        for (int i = 0; i < TabLayoutHelp.getJokeTittles().size(); ++i) {
            // The loop index becomes the child's position, so the first title maps to position 0,
            // which JokeFragment and the presenter treat as the news list.
            mFragments.add(createFragment(i));
        }
        // The adapter is created once and reused on later calls, receiving the freshly built
        // fragment list and titles.
        if (fragmentAdapter == null) {
            fragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), mFragments, TabLayoutHelp.getJokeTittles());
        } else {
            fragmentAdapter.setFragments(getChildFragmentManager(), mFragments, TabLayoutHelp.getJokeTittles());
        }
        initViewPager(fragmentAdapter);
        viewPager.setCurrentItem(mDefaultPosition);
    }

}
