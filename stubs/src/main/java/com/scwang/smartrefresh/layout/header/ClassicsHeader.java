// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by the registry): only the members this app calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * Text header: pull / release / refreshing.
 */
public class ClassicsHeader extends InternalAbstract implements RefreshHeader {
    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleText.setText("下拉可以刷新");
    }

    @Override
    protected CharSequence textFor(RefreshState state) {
        switch (state) {
            case None:
            case PullDownToRefresh:
                return "下拉可以刷新";
            case ReleaseToRefresh:
                return "释放立即刷新";
            case Refreshing:
                return "正在刷新...";
            default:
                return null;
        }
    }
}
