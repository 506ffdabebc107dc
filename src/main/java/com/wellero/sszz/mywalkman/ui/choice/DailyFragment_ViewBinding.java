/*
 * Looks up the refresh layout, the list, and the loading tip by id, checks their types, and stores
 * them in the fragment; unbind clears those fields. A missing id or a view of the wrong type makes
 * Utils.findRequiredViewAsType throw while binding.
 */
package com.wellero.sszz.mywalkman.ui.choice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;

public class DailyFragment_ViewBinding implements Unbinder {
  private DailyFragment target;

  @UiThread
  public DailyFragment_ViewBinding(DailyFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The layout id loadedTip is stored in the field loadingTip.
    target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'loadingTip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyFragment target = this.target;
    // Calling unbind twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.loadingTip = null;
  }
}
