/*
 * Binds the phone, code and two button fields of FindPasswordFirstActivity to views under source,
 * and sends clicks on both buttons to target.onClick. A missing or mistyped view fails
 * construction with an error naming the field. unbind clears the fields and the listeners and may
 * run once.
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

public class FindPasswordFirstActivity_ViewBinding<T extends FindPasswordFirstActivity> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  protected T target;

  /**
   * The two clickable views are held so unbind can remove their listeners.
   */
  private View codeBtView;

  private View nextBtView;

  @UiThread
  public FindPasswordFirstActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.find_first_phone_number_et, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.find_first_code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.find_first_code_bt, "field 'codeBt' and method 'onClick'");
    target.codeBt = Utils.castView(view, R.id.find_first_code_bt, "field 'codeBt'", Button.class);
    codeBtView = view;
    // Repeat clicks in quick succession are filtered before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_first_next_bt, "field 'nextBt' and method 'onClick'");
    target.nextBt = Utils.castView(view, R.id.find_first_next_bt, "field 'nextBt'", Button.class);
    nextBtView = view;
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
    // Calling unbind again after a clear is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneEt = null;
    target.codeEt = null;
    target.codeBt = null;
    target.nextBt = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // listeners.
    codeBtView.setOnClickListener(null);
    codeBtView = null;
    nextBtView.setOnClickListener(null);
    nextBtView = null;

    this.target = null;
  }
}
