/*
 * Connects OnLineMovieListActivity's four @BindView fields to views found by id, and clears them
 * on unbind. The one-argument constructor searches the activity's window decor view; the
 * two-argument one searches any given root. Each lookup is required and typed, so a missing id or
 * a wrong view class fails when binding rather than later. Unbind can run once; a second call
 * throws IllegalStateException.
 */
package com.wellero.sszz.mywalkman.ui.online;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OnLineMovieListActivity_ViewBinding implements Unbinder {
  private OnLineMovieListActivity target;

  @UiThread
  public OnLineMovieListActivity_ViewBinding(OnLineMovieListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnLineMovieListActivity_ViewBinding(OnLineMovieListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadedTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'loadedTip'", LoadingTip.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineMovieListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.recyclerView = null;
    target.loadedTip = null;
    target.smartRefreshLayout = null;
    target.commonToolbar = null;
  }
}
