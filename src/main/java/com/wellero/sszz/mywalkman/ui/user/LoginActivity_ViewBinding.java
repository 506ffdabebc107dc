/*
 * Connects LoginActivity's annotated fields and click handlers to the views of its layout, and
 * undoes that in unbind. The constructor looks up each id in the source view, assigns the typed
 * view to the activity's field and, for clickable ids, installs a DebouncingOnClickListener that
 * calls onClickLogin or onClick. Each view given a listener is kept in a field here so unbind can
 * remove it. unbind clears the activity's view fields and those listeners, and a second call
 * throws.
 */
package com.wellero.sszz.mywalkman.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.sszz.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; it is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private LoginActivity target;

  /**
   * Kept only to detach listeners in unbind; the register, reset and no-login ids have no field on
   * the activity and are looked up solely for their click handler.
   */
  private View loginButtonView;
  private View checkBoxView;
  private View userAgreementView;
  private View userPrivacyView;
  private View registerView;
  private View repasswordView;
  private View noLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the description string, when an id is missing from the layout
    // or the view has another type, so layout ids and field types must change together.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // findRequiredView followed by castView lets one lookup both fill the field and receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'btnLogin' and method 'onClickLogin'");
    target.btnLogin = Utils.castView(view, R.id.login_button, "field 'btnLogin'", Button.class);
    loginButtonView = view;
    // The debouncing listener ignores a quick second tap, so a double tap does not start the login
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    target.mSendCodeNoGuiBtn = Utils.findRequiredViewAsType(source, R.id.send_code_button_not_gui, "field 'mSendCodeNoGuiBtn'", Button.class);
    target.mSendCodeBtn = Utils.findRequiredViewAsType(source, R.id.send_code_button, "field 'mSendCodeBtn'", Button.class);
    target.apply_code = Utils.findRequiredViewAsType(source, R.id.apply_code, "field 'apply_code'", Button.class);
    view = Utils.findRequiredView(source, R.id.check_box, "field 'checkBox' and method 'onClick'");
    target.checkBox = Utils.castView(view, R.id.check_box, "field 'checkBox'", CheckBox.class);
    checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The check box click goes to onClick like the buttons, where no case handles it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement_tv, "field 'userAgreementTv' and method 'onClick'");
    target.userAgreementTv = Utils.castView(view, R.id.user_agreement_tv, "field 'userAgreementTv'", TextView.class);
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_privacy_tv, "field 'userPrivacyTv' and method 'onClick'");
    target.userPrivacyTv = Utils.castView(view, R.id.user_privacy_tv, "field 'userPrivacyTv'", TextView.class);
    userPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_register, "method 'onClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_repassword, "method 'onClick'");
    repasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no_login, "method 'onClick'");
    noLoginView = view;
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
    LoginActivity target = this.target;
    // The target is read and cleared first, so a second call fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its bound views.
    target.phone = null;
    target.password = null;
    target.btnLogin = null;
    target.tv_top = null;
    target.mSendCodeNoGuiBtn = null;
    target.mSendCodeBtn = null;
    target.apply_code = null;
    target.checkBox = null;
    target.userAgreementTv = null;
    target.userPrivacyTv = null;

    // Each stored view loses its listener before its reference is dropped, since each listener
    // holds the activity it calls.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    userPrivacyView.setOnClickListener(null);
    userPrivacyView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    repasswordView.setOnClickListener(null);
    repasswordView = null;
    noLoginView.setOnClickListener(null);
    noLoginView = null;
  }
}
