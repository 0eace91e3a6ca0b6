/*
 * Uses ButterKnife to attach BindingAccountActivity's input, button and close fields to its layout
 * and to send clicks on the bind button and the close text to the activity's onClick. Lookups
 * throw at bind time if an id is missing or its view has the wrong type. The clickable views are
 * kept so unbind can remove their listeners once the activity's fields are cleared.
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

public class BindingAccountActivity_ViewBinding<T extends BindingAccountActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind, which removes its listener and then clears it.
   */
  private View bindBtView;

  private View closeTvView;

  @UiThread
  public BindingAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.accountEt = Utils.findRequiredViewAsType(source, R.id.binding_account_account_et, "field 'accountEt'", EditText.class);
    target.pswEt = Utils.findRequiredViewAsType(source, R.id.binding_account_password_et, "field 'pswEt'", EditText.class);
    // Found as a plain View first so it can be cast into bindBt, stored, and given the click
    // listener.
    View bindButton = Utils.findRequiredView(source, R.id.binding_account_next_bt, "field 'bindBt' and method 'onClick'");
    target.bindBt = Utils.castView(bindButton, R.id.binding_account_next_bt, "field 'bindBt'", Button.class);
    bindBtView = bindButton;
    // The debouncing listener drops a click that comes right after another, so a double tap
    // doesn't submit twice.
    bindButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View closeButton = Utils.findRequiredView(source, R.id.tv_close, "field 'closeTv' and method 'onClick'");
    target.closeTv = Utils.castView(closeButton, R.id.tv_close, "field 'closeTv'", TextView.class);
    closeTvView = closeButton;
    // Routed to the same onClick as the bind button; the activity tells them apart by view id.
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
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
    // target is nulled by the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.accountEt = null;
    target.pswEt = null;
    target.bindBt = null;
    target.closeTv = null;

    // Detaching the listeners releases the references they hold to the activity.
    bindBtView.setOnClickListener(null);
    bindBtView = null;
    closeTvView.setOnClickListener(null);
    closeTvView = null;

    // Cleared last so the guard above detects a later unbind.
    this.target = null;
  }
}
