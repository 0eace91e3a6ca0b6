/*
 * Fills CommonDialog's view fields from a root view and clears them again on unbind.
 */
package com.syverex.la.framework.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syverex.la.framework.AppResources;

public class CommonDialog_ViewBinding<T extends CommonDialog> implements Unbinder {
  protected T target;

  /**
   * Each lookup uses an AppResources id and, through ButterKnife's Utils, fails with an exception
   * naming the field if the view is missing or of another type.
   */
  @UiThread
  public CommonDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.dialogTitle = Utils.findRequiredViewAsType(source, AppResources.Id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogMsg = Utils.findRequiredViewAsType(source, AppResources.Id.dialog_msg, "field 'dialogMsg'", TextView.class);
    target.btnArea = Utils.findRequiredView(source, AppResources.Id.btn_area, "field 'btnArea'");
    target.singleBtnViewStub = Utils.findRequiredViewAsType(source, AppResources.Id.single_btn_view_stub, "field 'singleBtnViewStub'", ViewStub.class);
    target.twoBtnViewStub = Utils.findRequiredViewAsType(source, AppResources.Id.two_btn_view_stub, "field 'twoBtnViewStub'", ViewStub.class);
  }

  /**
   * Nulls only the five bound fields, leaving leftBtn and rightBtn set; a second call throws
   * because target is already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogTitle = null;
    target.dialogMsg = null;
    target.btnArea = null;
    target.singleBtnViewStub = null;
    target.twoBtnViewStub = null;

    this.target = null;
  }
}
