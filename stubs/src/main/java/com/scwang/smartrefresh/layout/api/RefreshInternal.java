// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by the registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * What a header or footer view offers its SmartRefreshLayout.
 */
public interface RefreshInternal {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
