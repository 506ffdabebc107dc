/*
 * Binds the toolbar, phone and password fields and the submit button of the password activity into
 * its fields. Clicks on the button reach onClickRePassword through a debouncing listener. unbind
 * nulls the fields, detaches that listener and throws if called twice.
 */
package com.wellero.sszz.mywalkman.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.sszz.R;

public class RePasswordActivity_ViewBinding implements Unbinder {
  private RePasswordActivity target;

  /**
   * The button is kept here so unbind can still remove its listener after target's button field is
   * nulled.
   */
  private View rePasswordButtonView;

  @UiThread
  public RePasswordActivity_ViewBinding(RePasswordActivity target) {
    // The one-argument form searches the activity window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RePasswordActivity_ViewBinding(final RePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.repassword_button, "field 'btnRePassword' and method 'onClickRePassword'");
    target.btnRePassword = Utils.castView(view, R.id.repassword_button, "field 'btnRePassword'", Button.class);
    rePasswordButtonView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // double tap calls onClickRePassword once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRePassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.phone = null;
    target.password = null;
    target.btnRePassword = null;

    rePasswordButtonView.setOnClickListener(null);
    rePasswordButtonView = null;
  }
}
