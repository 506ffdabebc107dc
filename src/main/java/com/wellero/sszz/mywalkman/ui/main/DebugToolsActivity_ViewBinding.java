/*
 * Butter Knife binding for DebugToolsActivity. The constructor finds each view under a root view,
 * assigns it to the activity's field, and attaches debounced click listeners that forward to the
 * activity's onClick. It keeps the clickable views so that unbind can clear the fields, detach
 * those listeners and mark itself spent.
 */
package com.wellero.sszz.mywalkman.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.sszz.R;

public class DebugToolsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private DebugToolsActivity target;

  /**
   * The view is held here only so unbind can remove its click listener.
   */
  private View fragmentStackView;

  private View testObserverView;

  @UiThread
  public DebugToolsActivity_ViewBinding(DebugToolsActivity target) {
    // For an activity, the window's decor view serves as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugToolsActivity_ViewBinding(final DebugToolsActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing or has the wrong
    // type.
    target.mSwitchFragmentStack = Utils.findRequiredViewAsType(source, R.id.switch_fragment_stack, "field 'mSwitchFragmentStack'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.ll_fragment_stack, "field 'mLlFragmentStack' and method 'onClick'");
    target.mLlFragmentStack = Utils.castView(view, R.id.ll_fragment_stack, "field 'mLlFragmentStack'", LinearLayout.class);
    fragmentStackView = view;
    // The debouncing listener drops clicks that arrive too soon after an accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_observer, "field 'mTestObserver' and method 'onClick'");
    target.mTestObserver = Utils.castView(view, R.id.btn_test_observer, "field 'mTestObserver'", Button.class);
    testObserverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugToolsActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchFragmentStack = null;
    target.mLlFragmentStack = null;
    target.mTestObserver = null;

    // Listeners are removed from the stored views, because the target's fields are already null at
    // this point.
    fragmentStackView.setOnClickListener(null);
    fragmentStackView = null;
    testObserverView.setOnClickListener(null);
    testObserverView = null;
  }
}
