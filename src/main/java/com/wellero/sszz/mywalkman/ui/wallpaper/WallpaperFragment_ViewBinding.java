/*
 * Butter Knife binding for WallpaperFragment. The constructor finds the recycler view, loading tip
 * and refresh layout in the inflated view and assigns them to the fragment's @BindView fields.
 * unbind clears those fields and may run only once.
 */
package com.wellero.sszz.mywalkman.ui.wallpaper;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WallpaperFragment_ViewBinding implements Unbinder {
    private WallpaperFragment target;

    @UiThread
    public WallpaperFragment_ViewBinding(WallpaperFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted field name labels that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loadedTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'loadedTip'", LoadingTip.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WallpaperFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.loadedTip = null;
        target.mRefreshLayout = null;
    }
}
