package com.wellero.sszz.mywalkman.fragmentation;

/**
 * A fragment that the project's fragment stack (SupportActivity / SupportFragment) can load,
 * start, and ask about the back key and its visibility.
 */
public interface ISupportFragment {

    /**
     * The back key, dispatched to the visible fragment (children first). Return true to consume it.
     */
    boolean onBackPressedSupport();

    /**
     * The fragment became visible to the user (resumed, not hidden, current page, parent visible).
     */
    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();
}
