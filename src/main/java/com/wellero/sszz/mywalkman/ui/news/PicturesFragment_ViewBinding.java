/*
 * Connects a PicturesFragment to the views of its inflated layout and later releases them. The
 * constructor looks up the view for each bound field by id in source and assigns it to the target.
 * A missing view or a view of the wrong type makes the lookup fail, with the field name in the
 * message. unbind then nulls the same five fields.
 */
package com.wellero.sszz.mywalkman.ui.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;

public class PicturesFragment_ViewBinding implements Unbinder {
  private PicturesFragment target;

  @UiThread
  public PicturesFragment_ViewBinding(PicturesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'loadingTip'", LoadingTip.class);
    target.mTittle = Utils.findRequiredViewAsType(source, R.id.tv_picture_tittle, "field 'mTittle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicturesFragment target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail; the fragment's view fields are then
    // nulled so it holds no views.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.loadingTip = null;
    target.mTittle = null;
    target.mToolbar = null;
  }
}
