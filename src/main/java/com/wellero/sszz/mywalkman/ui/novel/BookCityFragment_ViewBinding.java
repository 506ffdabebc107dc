/*
 * Finds the book city fragment's recycler and loading tip under a root view and assigns them to
 * its fields. unbind nulls both fields. A missing id or a view of the wrong class makes
 * findRequiredViewAsType throw. Once target is cleared, a second unbind throws
 * IllegalStateException.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.widget.loading.LoadingTip;

public class BookCityFragment_ViewBinding implements Unbinder {
  private BookCityFragment target;

  @UiThread
  public BookCityFragment_ViewBinding(BookCityFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.city_recycler, "field 'recyclerView'", RecyclerView.class);
    target.loadedTip = Utils.findRequiredViewAsType(source, R.id.city_loaded_tip, "field 'loadedTip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadedTip = null;
  }
}
