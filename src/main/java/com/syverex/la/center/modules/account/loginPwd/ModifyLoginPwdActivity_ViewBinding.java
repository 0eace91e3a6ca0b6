/*
 * ButterKnife binding for the password screen. It stores the title, the three inputs and the
 * confirm button in the activity's fields, and wires confirm and back to onClick through
 * debouncing listeners. The back view is kept only in tvBackView, not in an activity field, so
 * that unbind can still detach its listener.
 */
package com.syverex.la.center.modules.account.loginPwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class ModifyLoginPwdActivity_ViewBinding<T extends ModifyLoginPwdActivity> implements Unbinder {
  protected T target;

  private View btnConfirmView;

  private View tvBackView;

  @UiThread
  public ModifyLoginPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The inputs are cast to TextView, which matches the declared types of the activity's fields.
    target.et_old_pwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'et_old_pwd'", TextView.class);
    target.et_new_pwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'et_new_pwd'", TextView.class);
    target.et_confirm_new_pwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_new_pwd, "field 'et_confirm_new_pwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener( ) {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The error text names only the method, because this view has no matching field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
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
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.et_old_pwd = null;
    target.et_new_pwd = null;
    target.et_confirm_new_pwd = null;
    target.btn_confirm = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;

    this.target = null;
  }
}
