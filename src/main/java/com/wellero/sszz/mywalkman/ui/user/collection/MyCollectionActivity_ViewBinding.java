/*
 * Binds the activity's tab bar, ViewPager and toolbar fields to views found by id, and clears them
 * on unbind. The one-argument constructor searches the window's decor view. A missing or wrongly
 * typed view throws at bind time. Unbinding a second time throws, because the first call nulls the
 * target.
 */
package com.wellero.sszz.mywalkman.ui.user.collection;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wellero.sszz.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_collection, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    // The target is nulled before its fields, so a repeated unbind fails here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mToolbar = null;
  }
}
