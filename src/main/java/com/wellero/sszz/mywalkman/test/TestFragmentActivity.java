/*
 * Hosts TestFragment as the root fragment of a swipe-back activity. The swipe-back layout uses
 * left-edge swiping and a parallax offset of 0.5, and fragment transitions use the vertical
 * animator.
 */
package com.wellero.sszz.mywalkman.test;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.fragmentation.SwipeBackLayout;

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class TestFragmentActivity extends BaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Configures the swipe-back layout that super.onCreate has already set up. EDGE_LEFT is
        // passed through unchanged.
        getSwipeBackLayout().setParallaxOffset(0.5f);
        getSwipeBackLayout().setEdgeOrientation(SwipeBackLayout.EDGE_LEFT);

    }

    @Override
    public void initView() {
        // Guards against adding a second copy when the activity is recreated and the earlier
        // fragment has already been restored.
        if (findFragment(TestFragment.class) == null) {

            loadRootFragment(R.id.fl_container, new TestFragment());
        }
    }

    @Override
    public boolean swipeBackPriority() {
        return super.swipeBackPriority();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Replaces the default animator for fragment transitions in this activity.
        return new DefaultVerticalAnimator();
    }


    @Override
    public int getLayoutId() {
        return R.layout.test_activity_main;
    }

    @Override
    public void initPresenter() {

    }

}
