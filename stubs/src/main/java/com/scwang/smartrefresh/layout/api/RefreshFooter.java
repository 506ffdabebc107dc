// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by the registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * A view shown at the bottom while loading more; it can show that there is no more data.
 */
public interface RefreshFooter extends RefreshInternal {
    boolean setNoMoreData(boolean noMoreData);
}
