/*
 * Finds the fl_container FrameLayout, assigns it to MovieActivity's flContainer field, and clears
 * that field again on unbind.
 */
package com.wellero.sszz.mywalkman.ui.movie_play;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellero.sszz.R;

public class MovieActivity_ViewBinding implements Unbinder {
  private MovieActivity target;

  @UiThread
  public MovieActivity_ViewBinding(MovieActivity target) {
    // With no source view given, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieActivity_ViewBinding(MovieActivity target, View source) {
    this.target = target;

    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
  }
}
