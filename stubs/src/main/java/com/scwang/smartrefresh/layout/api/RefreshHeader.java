// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by the registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * A view shown at the top while refreshing.
 */
public interface RefreshHeader extends RefreshInternal {
}
