/*
 * Connects BindQQActivity's view fields and click handling to the inflated layout. The constructor
 * looks up the tip, the password field and the bind button, and routes clicks on the bind button
 * and back icon to the activity's onClick through debouncing listeners. unbind reverses all of
 * this and may run only once.
 */
package com.syverex.la.main.modules.register;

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

public class BindQQActivity_ViewBinding<T extends BindQQActivity> implements Unbinder {
  protected T target;

  private View bindButtonView;

  private View backButtonView;

  @UiThread
  public BindQQActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.bindTip = Utils.findRequiredViewAsType(source, R.id.bind_qq_tip, "field 'bindTip'", TextView.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    View view;
    // The bind view is looked up once and kept both in the activity's bind field and in
    // bindButtonView, so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.bind, "field 'bind' and method 'onClick'");
    target.bind = Utils.castView(view, R.id.bind, "field 'bind'", Button.class);
    bindButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_back_iv, "method 'onClick'");
    backButtonView = view;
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
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bindTip = null;
    target.mPassword = null;
    target.bind = null;

    bindButtonView.setOnClickListener(null);
    bindButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;

    this.target = null;
  }
}
