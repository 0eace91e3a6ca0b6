/*
 * Binds ShowQQAccountActivity's views with ButterKnife. The constructor looks up two TextViews
 * into the activity's fields and attaches click listeners to three views that all call
 * target.onClick, which must tell them apart by view id. All lookups are required, so a layout
 * missing any of the five ids fails at construction. unbind reverses this, removing the listeners
 * and clearing references so the binding holds no views or activity afterwards.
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

public class ShowQQAccountActivity_ViewBinding<T extends ShowQQAccountActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View gotoBindView;

  private View nothingView;

  @UiThread
  public ShowQQAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.accountTip = Utils.findRequiredViewAsType(source, R.id.account_tip, "field 'accountTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_back_iv, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables, so a rapid double
    // tap invokes onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_bind, "method 'onClick'");
    gotoBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nothing, "method 'onClick'");
    nothingView = view;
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
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.account = null;
    target.accountTip = null;

    backView.setOnClickListener(null);
    backView = null;
    gotoBindView.setOnClickListener(null);
    gotoBindView = null;
    nothingView.setOnClickListener(null);
    nothingView = null;

    this.target = null;
  }
}
