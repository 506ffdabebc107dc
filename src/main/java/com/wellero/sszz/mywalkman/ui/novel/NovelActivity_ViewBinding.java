/*
 * Finds the reader home's toolbar, search icon, tab layout and view pager and assigns them to its
 * fields, and nulls all four on unbind. The one-argument constructor searches the window's decor
 * view, so the content view must already be set. The two-argument one searches the root it is
 * given. findRequiredViewAsType throws when an id is missing or a view has the wrong class.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wellero.sszz.R;

public class NovelActivity_ViewBinding implements Unbinder {
  private NovelActivity target;

  @UiThread
  public NovelActivity_ViewBinding(NovelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NovelActivity_ViewBinding(NovelActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.novel_toolbar, "field 'toolbar'", Toolbar.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.novel_iv_search, "field 'ivSearch'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.novel_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.novel_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NovelActivity target = this.target;
    // After the first unbind target is null, so a repeat call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivSearch = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
