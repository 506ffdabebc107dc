package com.wellero.sszz.mywalkman.fragmentation;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Activity side of the project's fragment stack. The root fragment is loaded into a container
 * with loadRootFragment; start() puts a fragment on top of the visible one with a back-stack
 * entry; the back key goes first to the visible fragments (children first), then to
 * onBackPressedSupport, which pops while more than the root is stacked and otherwise finishes.
 */
public class SupportActivity extends AppCompatActivity {
    private FragmentAnimator mFragmentAnimator;
    private int mContainerId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentAnimator = onCreateFragmentAnimator();
    }

    /**
     * The animator for this activity's fragment transitions; override to change it.
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultVerticalAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        return mFragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.mFragmentAnimator = fragmentAnimator;
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        mContainerId = containerId;
        SupportHelper.loadRootFragment(getSupportFragmentManager(), containerId, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        mContainerId = containerId;
        SupportHelper.loadMultipleRootFragment(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        SupportHelper.showHideFragment(getSupportFragmentManager(), showFragment, hideFragment);
    }

    /**
     * Starts toFragment over the fragment shown in this activity's container.
     */
    public void start(ISupportFragment toFragment) {
        Fragment top = getTopFragment();
        if (top == null) {
            loadRootFragment(mContainerId, toFragment);
        } else {
            SupportHelper.start(getSupportFragmentManager(), top, toFragment);
        }
    }

    /**
     * Removes the top back-stack entry (the fragment started last).
     */
    public void pop() {
        getSupportFragmentManager().popBackStack();
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }

    /**
     * The visible fragment of this activity's fragment manager, or null.
     */
    public Fragment getTopFragment() {
        return SupportHelper.getActiveFragment(getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        if (!SupportHelper.dispatchBackPressed(getSupportFragmentManager())) {
            onBackPressedSupport();
        }
    }

    /**
     * Called when no visible fragment consumed the back key.
     */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    public void hideSoftInput() {
        SupportHelper.hideSoftInput(this, null);
    }
}
