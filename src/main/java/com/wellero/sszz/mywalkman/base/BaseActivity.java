package com.wellero.sszz.mywalkman.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.wellero.sszz.mywalkman.fragmentation.ISwipeBackActivity;
import com.wellero.sszz.mywalkman.fragmentation.SwipeBackLayout;

/**
 * Base of the MVP activities with swipe-back: the content can be dragged away from the left
 * edge to finish the screen. Everything else is BaseActivityNoSwipe's contract.
 */
public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends BaseActivityNoSwipe<P, M>
        implements ISwipeBackActivity {
    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Created first: subclasses may configure it from initView (called in super.onCreate).
        mSwipeBackLayout = new SwipeBackLayout(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mSwipeBackLayout.attachToActivity(this);
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackLayout.setEnableGesture(enable);
    }

    /**
     * The activity swipes back only while no more than the root fragment is stacked.
     */
    @Override
    public boolean swipeBackPriority() {
        return getSupportFragmentManager().getBackStackEntryCount() <= 1;
    }
}
