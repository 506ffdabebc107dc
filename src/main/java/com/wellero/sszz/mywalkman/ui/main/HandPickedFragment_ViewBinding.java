/*
 * Butter Knife binding for HandPickedFragment. It assigns the tab layout, app bar, pager and FAB
 * from the given root view and routes FAB clicks, debounced, to onViewClicked. unbind nulls those
 * fields and detaches the FAB listener, and a second call throws. Unlike an activity binding,
 * there is no single-argument constructor, so the caller must pass the fragment's root view.
 */
package com.wellero.sszz.mywalkman.ui.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.wellero.sszz.R;

public class HandPickedFragment_ViewBinding implements Unbinder {
  private HandPickedFragment target;

  /**
   * Kept only so unbind can remove the FAB's click listener.
   */
  private View fabView;

  @UiThread
  public HandPickedFragment_ViewBinding(final HandPickedFragment target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HandPickedFragment target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.appbarLayout = null;
    target.viewPager = null;
    target.fab = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
