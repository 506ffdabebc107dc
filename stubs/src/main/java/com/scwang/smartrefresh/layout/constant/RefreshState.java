// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by the registry): only the members this app calls.
package com.scwang.smartrefresh.layout.constant;

/**
 * States of a SmartRefreshLayout: idle, pulling, released past the threshold, working.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    ReleaseToRefresh,
    ReleaseToLoad,
    Refreshing,
    Loading
}
