/*
 * Looks up the three views of the fragment's layout by id, checks their types, and stores them in
 * the fragment's fields; unbind clears those fields again. Utils.findRequiredViewAsType throws
 * when an id is missing or has another type, so layout mismatches appear at bind time. Binding
 * must happen after the layout is inflated and before the fields are used.
 */
package com.wellero.sszz.mywalkman.ui.article;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;

public class ArticleMainFragment_ViewBinding implements Unbinder {
  private ArticleMainFragment target;

  @UiThread
  public ArticleMainFragment_ViewBinding(ArticleMainFragment target, View source) {
    this.target = target;

    target.loadedTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'loadedTip'", LoadingTip.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleMainFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first keeps the binding from holding the fragment after unbind.
    this.target = null;

    target.loadedTip = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
