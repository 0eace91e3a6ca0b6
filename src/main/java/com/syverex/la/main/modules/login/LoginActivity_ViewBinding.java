/*
 * ButterKnife binding for LoginActivity. The constructor looks up each required view in source and
 * assigns the account, password and login-button fields. It also attaches a debouncing click
 * listener to eight views, and every listener forwards to target.onClick. Each clickable view is
 * kept in a field so unbind can detach its listener. unbind nulls the activity fields and this
 * object's references, and it may run only once.
 */
package com.syverex.la.main.modules.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set to null by unbind. A null target is how a second unbind is detected.
   */
  protected T target;

  private View viewLoginNext;

  private View viewForgotAccount;

  private View viewForgotPassword;

  private View viewRegister;

  private View viewLoginQq;

  private View viewContactUs;

  private View viewSelectService;

  private View viewTouristMode;

  /**
   * The constructor is meant to run on the UI thread, because it touches views and sets listeners.
   */
  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an EditText. The string names the field in
    // that error message.
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.login_account_number_et, "field 'accountEt'", EditText.class);
    target.pswEt = Utils.findRequiredViewAsType(source, R.id.login_password_et, "", EditText.class);
    // Looked up once and used both for the loginBt field and for the click listener. castView then
    // checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.login_next_bt, "field 'loginBt' and method 'onClick'");
    target.loginBt = Utils.castView(view, R.id.login_next_bt, "field 'loginBt'", Button.class);
    viewLoginNext = view;
    // A debouncing listener drops a click that comes right after another, so a double tap does not
    // start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_account, "method 'onClick'");
    viewForgotAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password, "method 'onClick'");
    viewForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onClick'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq_tv, "method 'onClick'");
    viewLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us, "method 'onClick'");
    viewContactUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Forwarded like the others, although onClick has no case for this id.
    view = Utils.findRequiredView(source, R.id.tv_select_service, "method 'onClick'");
    viewSelectService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.splash_tourist_mode_tv, "method 'onClick'");
    viewTouristMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here instead of failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the activity's view fields are null. That is why downloadFinished checks them.
    target.accountEt = null;
    target.pswEt = null;
    target.loginBt = null;

    // Detaching each listener drops the anonymous class's reference to target, so the views no
    // longer keep the activity reachable.
    viewLoginNext.setOnClickListener(null);
    viewLoginNext = null;
    viewForgotAccount.setOnClickListener(null);
    viewForgotAccount = null;
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewLoginQq.setOnClickListener(null);
    viewLoginQq = null;
    viewContactUs.setOnClickListener(null);
    viewContactUs = null;
    viewSelectService.setOnClickListener(null);
    viewSelectService = null;
    viewTouristMode.setOnClickListener(null);
    viewTouristMode = null;

    this.target = null;
  }
}
