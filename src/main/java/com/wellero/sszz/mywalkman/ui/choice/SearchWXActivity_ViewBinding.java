/*
 * Butter Knife view binding for SearchWXActivity. The constructor finds five views by id under a
 * root view and assigns them to the activity's fields; each lookup fails if the id is missing or
 * the view has the wrong type. unbind nulls those fields and the stored target.
 */
package com.wellero.sszz.mywalkman.ui.choice;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.wellero.sszz.R;

public class SearchWXActivity_ViewBinding implements Unbinder {
  private SearchWXActivity target;

  @UiThread
  public SearchWXActivity_ViewBinding(SearchWXActivity target) {
    // The window's decor view is used as the search root, so this constructor only works once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchWXActivity_ViewBinding(SearchWXActivity target, View source) {
    this.target = target;

    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.tittle2 = Utils.findRequiredViewAsType(source, R.id.tittle2, "field 'tittle2'", LinearLayout.class);
    target.ll_search_view = Utils.findRequiredViewAsType(source, R.id.ll_search_view, "field 'll_search_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchWXActivity target = this.target;
    // target is cleared before the fields are, so a second unbind throws instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbarLayout = null;
    target.recyclerView = null;
    target.mainContent = null;
    target.tittle2 = null;
    target.ll_search_view = null;
  }
}
