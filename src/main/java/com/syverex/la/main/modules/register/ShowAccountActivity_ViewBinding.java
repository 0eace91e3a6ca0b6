/*
 * Connects ShowAccountActivity to its layout. The account and tip views are assigned to fields.
 * Clicks on the back icon and login button go to the activity's onClick through debouncing
 * listeners. unbind clears the two fields and both listeners, and throws if the bindings were
 * already cleared.
 */
package com.syverex.la.main.modules.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

/**
 * Keeps the target and the two clickable views so unbind can detach their listeners.
 */
public class ShowAccountActivity_ViewBinding<T extends ShowAccountActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View gotoLoginView;

  @UiThread
  public ShowAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.accountTip = Utils.findRequiredViewAsType(source, R.id.account_tip, "field 'accountTip'", TextView.class);
    // Back and login have no fields; only their views are kept.
    view = Utils.findRequiredView(source, R.id.select_back_iv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_login, "method 'onClick'");
    gotoLoginView = view;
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
    // The target is nulled at the end, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.account = null;
    target.accountTip = null;

    // Detaching the listeners stops the views from holding a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    gotoLoginView.setOnClickListener(null);
    gotoLoginView = null;

    this.target = null;
  }
}
