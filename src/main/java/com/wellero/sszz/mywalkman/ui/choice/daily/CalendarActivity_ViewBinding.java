/*
 * Connects CalendarActivity's calendar field and click handler to the inflated layout, and undoes
 * that on unbind. The constructor looks up both views by id and fails if either is missing. Clicks
 * on the select button reach onViewClicked through a debouncing listener, and unbind clears the
 * same references.
 */
package com.wellero.sszz.mywalkman.ui.choice.daily;

import android.view.View;
import android.widget.CalendarView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.sszz.R;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  private View btnSelDate;

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    View view;
    target.calenddarView = Utils.findRequiredViewAsType(source, R.id.calenddarView, "field 'calenddarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.btn_sel_date, "method 'onViewClicked'");
    btnSelDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calenddarView = null;

    // Removing the listener drops the anonymous class's reference to the activity it captured.
    btnSelDate.setOnClickListener(null);
    btnSelDate = null;
  }
}
