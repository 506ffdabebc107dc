/*
 * Connects the three views MovieFragment uses to its fields. The constructor finds each one by id
 * in the source view and assigns it, and unbind sets the fields back to null. The binding can be
 * cleared only once.
 */
package com.wellero.sszz.mywalkman.ui.movie.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;

public class MovieFragment_ViewBinding implements Unbinder {
  private MovieFragment target;

  @UiThread
  public MovieFragment_ViewBinding(MovieFragment target, View source) {
    this.target = target;

    // Fails with the quoted field name if the id is missing or the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'loadingTip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieFragment target = this.target;
    // A second unbind throws. The target is cleared first, so every later call fails the same way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.loadingTip = null;
  }
}
