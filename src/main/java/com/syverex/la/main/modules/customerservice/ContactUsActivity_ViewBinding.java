/*
 * Binds ContactUsActivity's seven view fields from a root view and clears them again. The
 * constructor looks up each id and casts it to the field's type with findRequiredViewAsType, which
 * fails when a required view is absent. unbind nulls every field and then the target reference.
 */
package com.syverex.la.main.modules.customerservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class ContactUsActivity_ViewBinding<T extends ContactUsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ContactUsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTel = Utils.findRequiredViewAsType(source, R.id.service_tv_tel, "", TextView.class);
    target.mTelArrow = Utils.findRequiredViewAsType(source, R.id.service_iv_tel_arrow, "field 'mTelArrow'", ImageView.class);
    target.mOnline = Utils.findRequiredViewAsType(source, R.id.service_tv_online, "field 'mOnline'", TextView.class);
    target.mOnlineArrow = Utils.findRequiredViewAsType(source, R.id.service_iv_online_arrow, "field 'mOnlineArrow'", ImageView.class);
    target.mFeedBack = Utils.findRequiredViewAsType(source, R.id.service_tv_feedback, "field 'mFeedBack'", TextView.class);
    target.mFeedBackArrow = Utils.findRequiredViewAsType(source, R.id.service_iv_feedback_arrow, "field 'mFeedBackArrow'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second unbind is caught here and throws
    // instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTel = null;
    target.mTelArrow = null;
    target.mOnline = null;
    target.mOnlineArrow = null;
    target.mFeedBack = null;
    target.mFeedBackArrow = null;
    target.mTvTitle = null;

    // Clearing the target drops this binding's reference to the activity and marks the binding as
    // used up.
    this.target = null;
  }
}
