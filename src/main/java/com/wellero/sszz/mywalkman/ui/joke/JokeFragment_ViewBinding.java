/*
 * Binds the three views of JokeFragment's layout to its fields by id and clears them again on
 * unbind.
 */
package com.wellero.sszz.mywalkman.ui.joke;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JokeFragment_ViewBinding implements Unbinder {
    private JokeFragment target;

    @UiThread
    public JokeFragment_ViewBinding(JokeFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the view or has another type, so a layout
        // without these views fails at binding time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoadedTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'mLoadedTip'", LoadingTip.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JokeFragment target = this.target;
        // Unbinding twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mLoadedTip = null;
        target.mSmartRefreshLayout = null;
    }
}
