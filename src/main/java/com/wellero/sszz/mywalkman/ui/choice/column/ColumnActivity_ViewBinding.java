/*
 * Binds the column screen's header, toolbar, list and refresh views to ColumnActivity fields with
 * ButterKnife lookups against a root view, and clears them again in unbind. No listeners are
 * attached here; ColumnActivity sets its own in initAdapter.
 */
package com.wellero.sszz.mywalkman.ui.choice.column;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.wellero.sszz.R;

public class ColumnActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which treats null as already unbound.
   */
  private ColumnActivity target;

  @UiThread
  public ColumnActivity_ViewBinding(ColumnActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnActivity_ViewBinding(ColumnActivity target, View source) {
    this.target = target;

    // Each lookup throws with this description if the id is missing or the view has the wrong
    // type, so a layout change that drops one of these views fails at bind time.
    target.newsDetailPhotoIv = Utils.findRequiredViewAsType(source, R.id.news_detail_photo_iv, "field 'newsDetailPhotoIv'", ImageView.class);
    // maskView is a plain View, so no type check is needed.
    target.maskView = Utils.findRequiredView(source, R.id.mask_view, "field 'maskView'");
    target.tvThemeDes = Utils.findRequiredViewAsType(source, R.id.tv_theme_des, "field 'tvThemeDes'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind call throw rather than repeat the clearing.
    this.target = null;

    target.newsDetailPhotoIv = null;
    target.maskView = null;
    target.tvThemeDes = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
