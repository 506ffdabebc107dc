/*
 * Binds the detail screen's views to ZhiHuDetailActivity fields with ButterKnife's Utils lookups.
 * It routes taps on the header image and on the floating button to the activity's single
 * onViewClicked handler. The constructor does every lookup against one root view and keeps the two
 * clickable views so unbind can detach their listeners. unbind may run only once; after it, the
 * activity's view fields are null.
 */
package com.wellero.sszz.mywalkman.ui.choice;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wellero.sszz.R;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public class ZhiHuDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null here as a sign of a second call.
   */
  private ZhiHuDetailActivity target;

  /**
   * Kept only so unbind can remove the listener set on the header image.
   */
  private View detailBarImageView;

  private View fabView;

  @UiThread
  public ZhiHuDetailActivity_ViewBinding(ZhiHuDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiHuDetailActivity_ViewBinding(final ZhiHuDetailActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws with this description in its message when the id is absent, and castView
    // below does the same if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.detail_bar_image, "field 'detailBarImage' and method 'onViewClicked'");
    target.detailBarImage = Utils.castView(view, R.id.detail_bar_image, "field 'detailBarImage'", ImageView.class);
    detailBarImageView = view;
    // DebouncingOnClickListener filters rapid repeat taps; the anonymous listener captures target,
    // which is why that constructor parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The header image and the fab share this handler, so onViewClicked has to tell them apart
        // by the clicked view.
        target.onViewClicked(clickedView);
      }
    });
    target.detailBarCopyright = Utils.findRequiredViewAsType(source, R.id.detail_bar_copyright, "field 'detailBarCopyright'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.newsDetailFromTv = Utils.findRequiredViewAsType(source, R.id.news_detail_from_tv, "field 'newsDetailFromTv'", TextView.class);
    target.newsDetailBodyTv = Utils.findRequiredViewAsType(source, R.id.news_detail_body_tv, "field 'newsDetailBodyTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.news_detail_webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiHuDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call hits the exception above instead of running
    // twice.
    this.target = null;

    target.detailBarImage = null;
    target.detailBarCopyright = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appbarLayout = null;
    target.newsDetailFromTv = null;
    target.newsDetailBodyTv = null;
    target.webView = null;
    target.fab = null;

    // Removing the listeners drops the references their anonymous classes hold to the activity.
    detailBarImageView.setOnClickListener(null);
    detailBarImageView = null;
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
