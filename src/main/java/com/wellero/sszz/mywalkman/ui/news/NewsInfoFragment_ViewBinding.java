/*
 * Connects a NewsInfoFragment to its inflated layout. The constructor finds each view by id under
 * the given root and stores it in the fragment's fields. It also sends clicks on the tab strip,
 * the floating button and the add-channel icon to onViewClicked. The three clicked views are kept
 * here as well, so that unbind can remove their listeners after it clears the fragment's fields; a
 * second unbind throws.
 */
package com.wellero.sszz.mywalkman.ui.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.wellero.sszz.R;

public class NewsInfoFragment_ViewBinding implements Unbinder {
  private NewsInfoFragment target;

  /**
   * Held only so that unbind can remove the listener set on it.
   */
  private View tablayoutClickView;
  private View fabClickView;
  private View addChannelClickView;

  @UiThread
  public NewsInfoFragment_ViewBinding(final NewsInfoFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A required lookup throws if the id is missing from the layout, naming the field and method
    // in its message.
    view = Utils.findRequiredView(source, R.id.tablayout, "field 'tablayout' and method 'onViewClicked'");
    target.tablayout = Utils.castView(view, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    tablayoutClickView = view;
    // DebouncingOnClickListener lets a quick repeated tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    // The add-channel icon has no field on the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.add_channel_iv, "method 'onViewClicked'");
    addChannelClickView = view;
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
    NewsInfoFragment target = this.target;
    // The target doubles as the bound flag: it is set to null first, so a repeated unbind fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tablayout = null;
    target.appbarLayout = null;
    target.viewPager = null;
    target.fab = null;
    target.mainContent = null;

    tablayoutClickView.setOnClickListener(null);
    tablayoutClickView = null;
    fabClickView.setOnClickListener(null);
    fabClickView = null;
    addChannelClickView.setOnClickListener(null);
    addChannelClickView = null;
  }
}
