/*
 * Binds the six annotated fields of BindingPhoneActivity to the views found under source, and
 * routes clicks on the code button, the bind button and the close label to target.onClick. If a
 * view is missing or has the wrong type, construction fails with an error naming the field. unbind
 * reverses all of this and may run only once.
 */
package com.syverex.la.main.modules.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class BindingPhoneActivity_ViewBinding<T extends BindingPhoneActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * The three clickable views are kept so unbind can detach their listeners even after the target
   * fields are nulled.
   */
  private View codeBtView;

  private View bindBtView;

  private View closeTvView;

  @UiThread
  public BindingPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.binding_phone_number_et, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.binding_phone_code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.binding_phone_code_bt, "field 'codeBt' and method 'onClick'");
    target.codeBt = Utils.castView(view, R.id.binding_phone_code_bt, "field 'codeBt'", Button.class);
    codeBtView = view;
    // The debouncing listener drops rapid repeat clicks before delegating to onClick, which then
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.passwdEt = Utils.findRequiredViewAsType(source, R.id.binding_account_password_et, "field 'passwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.binding_phone_next_bt, "field 'bindBt' and method 'onClick'");
    target.bindBt = Utils.castView(view, R.id.binding_phone_next_bt, "field 'bindBt'", Button.class);
    bindBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'closeTv' and method 'onClick'");
    target.closeTv = Utils.castView(view, R.id.tv_close, "field 'closeTv'", TextView.class);
    closeTvView = view;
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
    // A second call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneEt = null;
    target.codeEt = null;
    target.codeBt = null;
    target.passwdEt = null;
    target.bindBt = null;
    target.closeTv = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    codeBtView.setOnClickListener(null);
    codeBtView = null;
    bindBtView.setOnClickListener(null);
    bindBtView = null;
    closeTvView.setOnClickListener(null);
    closeTvView = null;

    this.target = null;
  }
}
