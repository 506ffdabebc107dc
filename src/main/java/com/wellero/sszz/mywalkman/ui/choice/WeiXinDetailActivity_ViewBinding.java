/*
 * Connects WeiXinDetailActivity to its layout: it looks up each bound view by id in a source view,
 * assigns it to the activity's field, and routes clicks on the back, more and share views to
 * onViewClicked. unbind reverses this once, clearing the fields and detaching the click listeners.
 * A second call throws.
 */
package com.wellero.sszz.mywalkman.ui.choice;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.widget.StickyScrollView;

public class WeiXinDetailActivity_ViewBinding implements Unbinder {
  private WeiXinDetailActivity target;

  /**
   * The click views are kept so unbind can remove their listeners; the share view has no field in
   * the activity, so this is its only reference.
   */
  private View backClickView;
  private View moreClickView;
  private View shareClickView;

  @UiThread
  public WeiXinDetailActivity_ViewBinding(WeiXinDetailActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiXinDetailActivity_ViewBinding(final WeiXinDetailActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field in its description string when
    // the id is missing or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fl_tittle = Utils.findRequiredViewAsType(source, R.id.fl_tittle, "field 'fl_tittle'", FrameLayout.class);
    target.fl_search_view = Utils.findRequiredViewAsType(source, R.id.fl_search_view, "field 'fl_search_view'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", StickyScrollView.class);
    // The back view is looked up once, cast into its field, stored and then given its click
    // listener, so a single view serves both the field and the method.
    View view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'iv_search_back' and method 'onViewClicked'");
    target.iv_search_back = Utils.castView(view, R.id.iv_search_back, "field 'iv_search_back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_search_contant = Utils.findRequiredViewAsType(source, R.id.tv_search_contant, "field 'tv_search_contant'", TextView.class);
    target.ll_search_view = Utils.findRequiredViewAsType(source, R.id.ll_search_view, "field 'll_search_view'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_search_more, "field 'ivSearchMore' and method 'onViewClicked'");
    target.ivSearchMore = Utils.castView(view, R.id.iv_search_more, "field 'ivSearchMore'", ImageView.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The share view gets only a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_search_share, "method 'onViewClicked'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeiXinDetailActivity target = this.target;
    // Clearing target first makes any second call fail here instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.fl_tittle = null;
    target.fl_search_view = null;
    target.scrollView = null;
    target.iv_search_back = null;
    target.tv_search_contant = null;
    target.ll_search_view = null;
    target.progressBar = null;
    target.web_view = null;
    target.ivSearchMore = null;

    // Detaching the listeners ends the views' hold on the activity through the anonymous classes
    // that capture target.
    backClickView.setOnClickListener(null);
    backClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
