// Stand-in for SmartRefreshHeader 1.x (com.scwang.smartrefresh.header, not served by the registry): only the members this app calls.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * Material-style header (a plain text line here); the bezier-wave flag is only kept.
 */
public class MaterialHeader extends InternalAbstract implements RefreshHeader {
    private boolean mShowBezierWave;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialHeader setShowBezierWave(boolean show) {
        mShowBezierWave = show;
        return this;
    }

    @Override
    protected CharSequence textFor(RefreshState state) {
        return state == RefreshState.Refreshing ? "正在刷新..." : "";
    }
}
