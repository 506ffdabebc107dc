/*
 * Fills the fields from the fragment's view by id. The constructor has to run before the fragment
 * uses those fields, and unbind may run only once.
 */
package com.wellero.sszz.mywalkman.ui.online;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;

/**
 * Assigns the three layout views into OnLineMovieFragment and sets them back to null on unbind.
 */
public class OnLineMovieFragment_ViewBinding implements Unbinder {
  private OnLineMovieFragment target;

  @UiThread
  public OnLineMovieFragment_ViewBinding(OnLineMovieFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Each lookup fails with an error naming the quoted field when source lacks the id or the view
    // has another type.
    target.loadedTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'loadedTip'", LoadingTip.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineMovieFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.recyclerView = null;
    target.loadedTip = null;
    target.smartRefreshLayout = null;
  }
}
