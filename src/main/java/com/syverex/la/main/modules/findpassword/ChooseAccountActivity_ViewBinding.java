/*
 * Binds ChooseAccountActivity's list and title fields and wires the back and reset views to
 * onBtnClicked, which picks the action by view id. It keeps references to the two clickable views
 * so unbind can remove their listeners. unbind then clears the fields and the target.
 */
package com.syverex.la.main.modules.findpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class ChooseAccountActivity_ViewBinding<T extends ChooseAccountActivity> implements Unbinder {
  protected T target;

  private View backButtonView;

  private View resetButtonView;

  @UiThread
  public ChooseAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mAccountsView = Utils.findRequiredViewAsType(source, R.id.accounts, "field 'mAccountsView'", RecyclerView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onBtnClicked'");
    backButtonView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so one double tap
    // does not run onBtnClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_psw_btn, "method 'onBtnClicked'");
    resetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAccountsView = null;
    target.mTitleView = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;

    this.target = null;
  }
}
