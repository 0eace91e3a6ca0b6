/*
 * Wires RegisterActivity's six view fields to the inflated layout. Clicks from the code button,
 * submit button, back icon, protocol row, protocol text and go-to-login text all go to
 * onViewClicked, each through a DebouncingOnClickListener. The views are also kept in private
 * fields so unbind can clear their listeners. unbind nulls the activity's fields, detaches all six
 * listeners and clears target, so a second call throws.
 */
package com.syverex.la.main.modules.register;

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

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect that it already ran.
   */
  protected T target;

  private View codeButtonView;

  private View nextButtonView;

  private View backButtonView;

  private View protocolLayoutView;

  private View protocolTextView;

  private View loginTextView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change breaks construction at once.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.register_phone_number_et, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.register_code_et, "field 'codeEt'", EditText.class);
    View view;
    // codeBt and registerBt need both a field and a click listener, so each view is found once,
    // cast into the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.register_code_bt, "field 'codeBt' and method 'onViewClicked'");
    target.codeBt = Utils.castView(view, R.id.register_code_bt, "field 'codeBt'", Button.class);
    codeButtonView = view;
    // The debouncing listener drops further clicks until the main thread's next pass after the
    // first, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pswEt = Utils.findRequiredViewAsType(source, R.id.register_password_et, "", EditText.class);
    target.protocolIv = Utils.findRequiredViewAsType(source, R.id.register_protocol_iv, "field 'protocolIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.register_next_bt, "field 'registerBt' and method 'onViewClicked'");
    target.registerBt = Utils.castView(view, R.id.register_next_bt, "field 'registerBt'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon, protocol row, protocol text and login text have no field in the activity;
    // only the listener fields here hold them.
    view = Utils.findRequiredView(source, R.id.register_back_iv, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_protocol_ll, "method 'onViewClicked'");
    protocolLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_protocol_tv, "method 'onViewClicked'");
    protocolTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_go_login_tv, "method 'onViewClicked'");
    loginTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneEt = null;
    target.codeEt = null;
    target.codeBt = null;
    target.pswEt = null;
    target.protocolIv = null;
    target.registerBt = null;

    // Listeners are removed so the views no longer hold this binding and, through it, the
    // activity.
    codeButtonView.setOnClickListener(null);
    codeButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    protocolLayoutView.setOnClickListener(null);
    protocolLayoutView = null;
    protocolTextView.setOnClickListener(null);
    protocolTextView = null;
    loginTextView.setOnClickListener(null);
    loginTextView = null;

    this.target = null;
  }
}
