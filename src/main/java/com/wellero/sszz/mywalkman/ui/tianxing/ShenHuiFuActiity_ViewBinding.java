/*
 * Finds the toolbar, RecyclerView and refresh layout of ShenHuiFuActiity by id, writes them into
 * its fields, and sets them back to null when unbound.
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

public class ShenHuiFuActiity_ViewBinding implements Unbinder {
    private ShenHuiFuActiity target;

    @UiThread
    public ShenHuiFuActiity_ViewBinding(ShenHuiFuActiity target) {
        // Searches from the window's decor view, so it must run after the activity's layout is
        // set, otherwise each required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShenHuiFuActiity_ViewBinding(ShenHuiFuActiity target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_online_picture, "field 'recyclerView'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShenHuiFuActiity target = this.target;
        // Unbind works only once. The target is cleared before the fields, so a repeated call
        // stops here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.mToolbar = null;
    }
}
