/*
 * Uses ButterKnife to connect BindPhoneNumberActivity's fields to views in its layout and to route
 * clicks on the two buttons to the activity's onClick. Each lookup throws if the id is missing or,
 * for cast fields, has the wrong type, so layout mismatches show up at bind time. The two button
 * views are also kept here so unbind can detach their listeners after clearing the activity's
 * references.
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

public class BindPhoneNumberActivity_ViewBinding<T extends BindPhoneNumberActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this button's click listener; cleared there.
   */
  private View getCodeBtnView;

  private View nextBtnView;

  @UiThread
  public BindPhoneNumberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.hintView = Utils.findRequiredView(source, R.id.bind_phone_hint_tv, "field 'hintView'");
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'mPhoneEt'", EditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.edit_verify, "field 'mCodeEt'", EditText.class);
    // The button is looked up once as a plain View so the same object can be cast into the field,
    // stored for unbind and given the listener.
    View getCodeButton = Utils.findRequiredView(source, R.id.get_verify_code, "field 'mGetCodeBtn' and method 'onClick'");
    target.mGetCodeBtn = Utils.castView(getCodeButton, R.id.get_verify_code, "field 'mGetCodeBtn'", Button.class);
    getCodeBtnView = getCodeButton;
    // ButterKnife's debouncing listener ignores a click that comes right after another, so a quick
    // double tap reaches onClick once.
    getCodeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View nextButton = Utils.findRequiredView(source, R.id.next_step, "field 'mNextBtn' and method 'onClick'");
    target.mNextBtn = Utils.castView(nextButton, R.id.next_step, "field 'mNextBtn'", Button.class);
    nextBtnView = nextButton;
    // Shares the same onClick as the code button; the activity tells them apart by view id.
    nextButton.setOnClickListener(new DebouncingOnClickListener() {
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
    // The first unbind nulls target, so a second call fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.hintView = null;
    target.mPhoneEt = null;
    target.mCodeEt = null;
    target.mGetCodeBtn = null;
    target.mNextBtn = null;

    // Listeners are removed so the views no longer hold references to the activity through the
    // anonymous listeners.
    getCodeBtnView.setOnClickListener(null);
    getCodeBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;

    // Clearing target last marks the binding as released for the check above.
    this.target = null;
  }
}
