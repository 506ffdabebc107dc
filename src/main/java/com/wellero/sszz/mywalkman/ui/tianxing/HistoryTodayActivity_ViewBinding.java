/*
 * Connects HistoryTodayActivity's refresh layout, RecyclerView and toolbar fields to views found
 * by id, and clears them in unbind. The one-argument constructor searches the activity's decor
 * view; the other form searches the given root. A missing or mistyped view makes
 * Utils.findRequiredViewAsType fail and name the field. A second unbind throws
 * IllegalStateException because the target is nulled on the first.
 */
package com.wellero.sszz.mywalkman.ui.tianxing;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellero.sszz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryTodayActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; null once unbind has run.
     */
    private HistoryTodayActivity target;

    @UiThread
    public HistoryTodayActivity_ViewBinding(HistoryTodayActivity target) {
        // The decor view is the root, so ids anywhere in the window's content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoryTodayActivity_ViewBinding(HistoryTodayActivity target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_online_picture, "field 'recyclerView'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryTodayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind stops at the null check.
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.mToolbar = null;
    }
}
