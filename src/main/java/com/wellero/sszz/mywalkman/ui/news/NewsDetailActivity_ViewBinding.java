/*
 * Binds the eight annotated view fields of NewsDetailActivity. The constructor looks up each id
 * under a root view, by default the window's decor view, and assigns it; unbind sets every field
 * back to null. Utils.findRequiredViewAsType fails when an id is missing or has another view type,
 * so the layout must contain every listed view, and the quoted field name identifies it in that
 * error. unbind works only once: it clears target, and a second call throws IllegalStateException.
 */
package com.wellero.sszz.mywalkman.ui.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wellero.sszz.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
    this.target = target;

    target.detailBarImage = Utils.findRequiredViewAsType(source, R.id.detail_bar_image, "field 'detailBarImage'", ImageView.class);
    target.detailBarCopyright = Utils.findRequiredViewAsType(source, R.id.detail_bar_copyright, "field 'detailBarCopyright'", TextView.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.newsDetailFromTv = Utils.findRequiredViewAsType(source, R.id.news_detail_from_tv, "field 'newsDetailFromTv'", TextView.class);
    target.newsDetailBodyTv = Utils.findRequiredViewAsType(source, R.id.news_detail_body_tv, "field 'newsDetailBodyTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailBarImage = null;
    target.detailBarCopyright = null;
    target.appbarLayout = null;
    target.newsDetailFromTv = null;
    target.newsDetailBodyTv = null;
    target.progressBar = null;
    target.fab = null;
    target.toolbar = null;
  }
}
