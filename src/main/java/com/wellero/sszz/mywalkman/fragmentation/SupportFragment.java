package com.wellero.sszz.mywalkman.fragmentation;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Fragment side of the project's fragment stack: _mActivity, start/pop on the activity's
 * container, a child stack (loadRootFragment/popChild), the back key (onBackPressedSupport,
 * false by default) and onSupportVisible/onSupportInvisible when the user starts or stops
 * seeing the fragment (resume/pause, show/hide, pager page change, parent visibility).
 */
public class SupportFragment extends Fragment implements ISupportFragment {
    protected FragmentActivity _mActivity;
    private boolean mIsSupportVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSupportVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        updateSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible(!hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            updateSupportVisible(isVisibleToUser);
        }
    }

    private boolean isShownToUser() {
        if (!isResumed() || isHidden() || !getUserVisibleHint()) {
            return false;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof ISupportFragment) {
            return ((ISupportFragment) parent).isSupportVisible();
        }
        return parent == null || (!parent.isHidden() && parent.getUserVisibleHint());
    }

    /**
     * Reports a change of visibility once and passes it down to the child fragments.
     */
    private void updateSupportVisible(boolean maybeVisible) {
        boolean visible = maybeVisible && isShownToUser();
        if (visible == mIsSupportVisible) {
            return;
        }
        mIsSupportVisible = visible;
        if (visible) {
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment && child.isAdded()) {
                    ((SupportFragment) child).updateSupportVisible(visible);
                }
            }
        }
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public boolean isSupportVisible() {
        return mIsSupportVisible;
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * Starts toFragment on the activity's container, over the top-level fragment that holds this
     * one, with a back-stack entry.
     */
    public void start(ISupportFragment toFragment) {
        Fragment top = this;
        while (top.getParentFragment() != null) {
            top = top.getParentFragment();
        }
        SupportHelper.start(top.getParentFragmentManager(), top, toFragment);
    }

    /**
     * Pops the back stack of the fragment manager holding this fragment.
     */
    public void pop() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * Pops this fragment's child back stack.
     */
    public void popChild() {
        getChildFragmentManager().popBackStack();
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportHelper.loadRootFragment(getChildFragmentManager(), containerId, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        SupportHelper.loadMultipleRootFragment(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        SupportHelper.showHideFragment(getChildFragmentManager(), showFragment, hideFragment);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getParentFragmentManager(), fragmentClass);
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getChildFragmentManager(), fragmentClass);
    }

    public void hideSoftInput() {
        SupportHelper.hideSoftInput(getActivity(), getView());
    }

    public void showSoftInput(View view) {
        SupportHelper.showSoftInput(view);
    }
}
