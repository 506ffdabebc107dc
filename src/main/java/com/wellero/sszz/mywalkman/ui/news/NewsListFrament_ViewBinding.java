/*
 * Finds the news list's recycler view and swipe-refresh layout under a root view and assigns them
 * to the fragment's fields, then clears those fields on unbind. The root must already hold both
 * ids. A missing id or a view of the wrong class makes findRequiredViewAsType throw and names the
 * field in its message.
 */
package com.wellero.sszz.mywalkman.ui.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellero.sszz.R;

public class NewsListFrament_ViewBinding implements Unbinder {
    private NewsListFrament target;

    @UiThread
    public NewsListFrament_ViewBinding(NewsListFrament target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsListFrament target = this.target;
        // Clearing target first makes any second unbind fail here, instead of nulling the fields
        // of a fragment that is already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
