/*
 * Fills a fragment's recycler view, swipe refresh layout and loading tip fields from its view by
 * id. unbind sets them back to null.
 */
package com.wellero.sszz.mywalkman.ui.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;

public class VideosFragment_ViewBinding implements Unbinder {
    private VideosFragment target;

    /**
     * This must run once the fragment's view exists, since each lookup requires its id to be
     * present in source.
     */
    @UiThread
    public VideosFragment_ViewBinding(VideosFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The refresh view here is an AndroidX SwipeRefreshLayout.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.loadedTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'loadedTip'", LoadingTip.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideosFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so calling unbind again throws at the null check instead of
        // repeating the work.
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.loadedTip = null;
    }
}
