/*
 * ButterKnife binding for the login-name screen. The constructor looks up each view in the source
 * tree, stores it in the activity's fields, and wires the back and confirm views to the activity's
 * onClick through debouncing listeners. unbind reverses all of this and clears the target.
 */
package com.syverex.la.center.modules.account.loginName;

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

public class ModifyLoginNameActivity_ViewBinding<T extends ModifyLoginNameActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can detach the click listener after the activity's own field has been
   * cleared.
   */
  private View btnConfirmView;

  private View tvBackView;

  @UiThread
  public ModifyLoginNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the text argument names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    // The debouncing wrapper ignores clicks that arrive before it resets, so one tap leads to one
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener( ) {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_new_login_name = Utils.findRequiredViewAsType(source, R.id.et_new_login_name, "field 'et_new_login_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener( ) {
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
    // A second unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_back = null;
    target.tv_title = null;
    target.et_new_login_name = null;
    target.btn_confirm = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    this.target = null;
  }
}
