package com.wellero.sszz.mywalkman.fragmentation;

/**
 * An activity whose content sits in a SwipeBackLayout and can be swiped away from the edge.
 */
public interface ISwipeBackActivity {
    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    /**
     * True when the activity's swipe-back wins over its fragments.
     */
    boolean swipeBackPriority();
}
