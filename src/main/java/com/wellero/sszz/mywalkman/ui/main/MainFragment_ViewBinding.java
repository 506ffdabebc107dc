/*
 * Binds the bottom TabLayout into MainFragment by id and clears the field on unbind; the binding
 * holds a reference to the fragment until unbind runs.
 */
package com.wellero.sszz.mywalkman.ui.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wellero.sszz.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Fails if bottom_tab_layout is missing from the layout, naming the field in the message.
    target.mBottomTabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tab_layout, "field 'mBottomTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomTabLayout = null;
  }
}
