/*
 * Puts the refresh layout, recycler view and loading tip found in a fragment's view into that
 * fragment's fields. unbind nulls them and works only once.
 */
package com.wellero.sszz.mywalkman.ui.user.collection;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;

public class CollectionZhiHuFragment_ViewBinding implements Unbinder {
  private CollectionZhiHuFragment target;

  @UiThread
  public CollectionZhiHuFragment_ViewBinding(CollectionZhiHuFragment target, View source) {
    this.target = target;

    // Each lookup stops with an error naming the quoted field if the id is absent or the view is
    // of another class.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The view with id loadedTip goes into the field named loadingTip.
    target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'loadingTip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionZhiHuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws above.
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.loadingTip = null;
  }
}
