/*
 * Binds VerifyInfoActivity's nine view fields from a source view and clears them again on unbind.
 * The constructor looks up each id with ButterKnife's required-view helpers. These throw when a
 * view is missing, and the typed lookups also throw when it is of the wrong class. unbind nulls
 * every field and the stored target.
 */
package com.syverex.la.main.modules.verify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class VerifyInfoActivity_ViewBinding<T extends VerifyInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VerifyInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // headerBack, confirmButton and denyButton use plain View lookups, so no type check is made
    // for them.
    target.headerBack = Utils.findRequiredView(source, R.id.header_back, "field 'headerBack'");
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameText'", TextView.class);
    target.areaText = Utils.findRequiredViewAsType(source, R.id.area, "field 'areaText'", TextView.class);
    target.schoolText = Utils.findRequiredViewAsType(source, R.id.school, "field 'schoolText'", TextView.class);
    target.confirmButton = Utils.findRequiredView(source, R.id.btn_confirm, "field 'confirmButton'");
    target.denyButton = Utils.findRequiredView(source, R.id.btn_deny, "field 'denyButton'");
    target.rl_card_verify_info = Utils.findRequiredViewAsType(source, R.id.rl_card_verify_info, "field 'rl_card_verify_info'", RelativeLayout.class);
    target.tv_card_experience_time = Utils.findRequiredViewAsType(source, R.id.tv_card_experience_time, "field 'tv_card_experience_time'", TextView.class);
    target.tv_card_experience_remind = Utils.findRequiredViewAsType(source, R.id.tv_card_experience_remind, "field 'tv_card_experience_remind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerBack = null;
    target.nameText = null;
    target.areaText = null;
    target.schoolText = null;
    target.confirmButton = null;
    target.denyButton = null;
    target.rl_card_verify_info = null;
    target.tv_card_experience_time = null;
    target.tv_card_experience_remind = null;

    // Dropping the target reference marks the binding as cleared for the check above.
    this.target = null;
  }
}
