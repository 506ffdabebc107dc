/*
 * Binds the toolbar, phone and password fields and the register button of the register activity,
 * and sends clicks on that button to onClickRegister. unbind nulls the fields, removes the
 * button's listener and throws if called a second time.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Holds the button itself, so unbind can clear its listener after target's field is set to null.
   */
  private View registerButtonView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so it has to run after the activity's
    // layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_button, "field 'btnRegister' and method 'onClickRegister'");
    // The button is found once and cast here, so the field and the click handler share the same
    // view.
    target.btnRegister = Utils.castView(view, R.id.register_button, "field 'btnRegister'", Button.class);
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.phone = null;
    target.password = null;
    target.btnRegister = null;

    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
  }
}
