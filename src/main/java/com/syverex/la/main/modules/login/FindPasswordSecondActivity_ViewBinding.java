/*
 * Binds the password field, eye icon and submit button of FindPasswordSecondActivity to views
 * under source, and sends clicks on the icon and the button to target.onClick. A missing or
 * mistyped view fails construction with an error naming the field. unbind clears these bindings
 * and may run once.
 */
package com.syverex.la.main.modules.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class FindPasswordSecondActivity_ViewBinding<T extends FindPasswordSecondActivity> implements Unbinder {
  /**
   * Becomes null after unbind; the guard there relies on this.
   */
  protected T target;

  /**
   * Both clickable views are held so their listeners can be removed on unbind.
   */
  private View showIvView;

  private View submitBtView;

  @UiThread
  public FindPasswordSecondActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.pswEt = Utils.findRequiredViewAsType(source, R.id.find_second_password_et, "field 'pswEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.find_second_show_iv, "field 'showIv' and method 'onClick'");
    target.showIv = Utils.castView(view, R.id.find_second_show_iv, "field 'showIv'", ImageView.class);
    showIvView = view;
    // Debouncing drops quick repeat clicks before onClick switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_second_next_bt, "field 'submitBt' and method 'onClick'");
    target.submitBt = Utils.castView(view, R.id.find_second_next_bt, "field 'submitBt'", Button.class);
    submitBtView = view;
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
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pswEt = null;
    target.showIv = null;
    target.submitBt = null;

    // Clearing the listeners stops the views from reaching the activity through them.
    showIvView.setOnClickListener(null);
    showIvView = null;
    submitBtView.setOnClickListener(null);
    submitBtView = null;

    this.target = null;
  }
}
