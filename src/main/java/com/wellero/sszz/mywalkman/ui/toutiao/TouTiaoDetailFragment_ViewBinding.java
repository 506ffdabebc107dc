/*
 * Butter Knife binding for TouTiaoDetailFragment. The constructor looks up the recycler view and
 * refresh layout in the inflated view and assigns them to the fragment's fields; unbind clears
 * both fields and may succeed only once per binding.
 */
package com.wellero.sszz.mywalkman.ui.toutiao;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellero.sszz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TouTiaoDetailFragment_ViewBinding implements Unbinder {
    private TouTiaoDetailFragment target;

    @UiThread
    public TouTiaoDetailFragment_ViewBinding(TouTiaoDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // puts the quoted field name in the error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TouTiaoDetailFragment target = this.target;
        // A second unbind fails here, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's null check in stopLoading relies on these fields being cleared here.
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
    }
}
