/*
 * Butter Knife binding that fills SelectPictureFragment.mGridView from the inflated view when
 * constructed and clears it in unbind. Each instance can unbind only once.
 */
package com.wellero.sszz.mywalkman.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.widget.NoScrollGridView;

public class SelectPictureFragment_ViewBinding implements Unbinder {
  private SelectPictureFragment target;

  @UiThread
  public SelectPictureFragment_ViewBinding(SelectPictureFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a NoScrollGridView.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.select_picture_grid_view, "field 'mGridView'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPictureFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mGridView = null;
  }
}
