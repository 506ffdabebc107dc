/*
 * Looks up the activity's toolbar, RecyclerView and refresh layout by id, stores them in its
 * fields, and clears them again on unbind.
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

public class QiWenActiity_ViewBinding implements Unbinder {
    private QiWenActiity target;

    @UiThread
    public QiWenActiity_ViewBinding(QiWenActiity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QiWenActiity_ViewBinding(QiWenActiity target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_online_picture, "field 'recyclerView'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QiWenActiity target = this.target;
        // Unbinding works only once. The target reference is cleared first, so a second call fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.mToolbar = null;
    }
}
