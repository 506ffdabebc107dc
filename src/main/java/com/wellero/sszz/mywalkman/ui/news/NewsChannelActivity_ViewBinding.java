/*
 * Assigns the toolbar and both channel RecyclerViews to NewsChannelActivity's fields. It also
 * routes clicks on tv_toolbar_tight to onViewClicked through a debouncing listener. The clicked
 * view is kept in tvToolbarTightView so unbind can remove its listener as well as null the fields.
 */
package com.wellero.sszz.mywalkman.ui.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.sszz.R;

public class NewsChannelActivity_ViewBinding implements Unbinder {
  private NewsChannelActivity target;

  /**
   * Held only so that unbind can detach the click listener installed on this view.
   */
  private View tvToolbarTightView;

  @UiThread
  public NewsChannelActivity_ViewBinding(NewsChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsChannelActivity_ViewBinding(final NewsChannelActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.newsChannelMineRv = Utils.findRequiredViewAsType(source, R.id.news_channel_mine_rv, "field 'newsChannelMineRv'", RecyclerView.class);
    target.newsChannelMoreRv = Utils.findRequiredViewAsType(source, R.id.news_channel_more_rv, "field 'newsChannelMoreRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_tight, "method 'onViewClicked'");
    tvToolbarTightView = view;
    // The debouncing listener drops a further click that arrives before the current one has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.newsChannelMineRv = null;
    target.newsChannelMoreRv = null;

    // Clearing the listener removes the view's reference to this binding and, through it, to the
    // activity.
    tvToolbarTightView.setOnClickListener(null);
    tvToolbarTightView = null;
  }
}
