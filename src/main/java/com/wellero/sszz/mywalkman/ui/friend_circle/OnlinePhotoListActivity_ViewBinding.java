/*
 * Finds the refresh layout, the picture RecyclerView and the toolbar by id under a root view and
 * assigns them to OnlinePhotoListActivity's bound fields; unbind sets those fields back to null. A
 * missing required view makes the lookup throw, so the activity's content must already be set when
 * this binding is built.
 */
package com.wellero.sszz.mywalkman.ui.friend_circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellero.sszz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OnlinePhotoListActivity_ViewBinding implements Unbinder {
  private OnlinePhotoListActivity target;

  @UiThread
  public OnlinePhotoListActivity_ViewBinding(OnlinePhotoListActivity target) {
    // When only the activity is given, the decor view of its window is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlinePhotoListActivity_ViewBinding(OnlinePhotoListActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_online_picture, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlinePhotoListActivity target = this.target;
    // target is nulled on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mToolbar = null;
  }
}
