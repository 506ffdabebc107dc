/*
 * Binds ThemeActivity's view fields to views found by id in its layout, and sets them back to null
 * on unbind. The one-argument constructor searches the whole window, so it has to run after the
 * activity's content view is set. unbind can succeed once per binding.
 */
package com.wellero.sszz.mywalkman.ui.choice.theme;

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

public class ThemeActivity_ViewBinding implements Unbinder {
  private ThemeActivity target;

  @UiThread
  public ThemeActivity_ViewBinding(ThemeActivity target) {
    // Uses the window's decor view as the search root, which contains the entire content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeActivity_ViewBinding(ThemeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the field name
    // is included in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.newsDetailPhotoIv = Utils.findRequiredViewAsType(source, R.id.news_detail_photo_iv, "field 'newsDetailPhotoIv'", ImageView.class);
    // maskView is a plain View, so only its presence is checked, not its type.
    target.maskView = Utils.findRequiredView(source, R.id.mask_view, "field 'maskView'");
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.tv_theme_des = Utils.findRequiredViewAsType(source, R.id.tv_theme_des, "field 'tv_theme_des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, and that null is what marks this binding as already
    // cleared.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.toolbar = null;
    target.newsDetailPhotoIv = null;
    target.maskView = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.tv_theme_des = null;
  }
}
