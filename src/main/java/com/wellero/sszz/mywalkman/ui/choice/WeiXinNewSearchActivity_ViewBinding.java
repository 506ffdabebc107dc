/*
 * Binds the search screen's three views from the layout into the activity's fields, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view. A lookup
 * fails if an id is missing or if the view found has a different type.
 */
package com.wellero.sszz.mywalkman.ui.choice;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellero.sszz.R;

public class WeiXinNewSearchActivity_ViewBinding implements Unbinder {
  private WeiXinNewSearchActivity target;

  @UiThread
  public WeiXinNewSearchActivity_ViewBinding(WeiXinNewSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiXinNewSearchActivity_ViewBinding(WeiXinNewSearchActivity target, View source) {
    this.target = target;

    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_search_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeiXinNewSearchActivity target = this.target;
    // A second unbind throws, because the first one set the target to null; the view fields are
    // cleared only after that reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.recyclerView = null;
    target.iv_back = null;
  }
}
