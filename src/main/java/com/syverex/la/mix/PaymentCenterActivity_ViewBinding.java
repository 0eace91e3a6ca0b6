/*
 * Connects PaymentCenterActivity's annotated fields and click method to the views under a given
 * root. The constructor looks up each view by id and stores it on the target, wrapping the four
 * clickable views in debouncing listeners that all call target.onClick. unbind reverses this by
 * clearing the fields, detaching those listeners and dropping the target, and it may run only once
 * per binding.
 */
package com.syverex.la.mix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class PaymentCenterActivity_ViewBinding<T extends PaymentCenterActivity> implements Unbinder {
  /**
   * Held until unbind sets it back to null; that null marks the binding as cleared.
   */
  protected T target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners; of these, only
   * next_step is also stored on the target.
   */
  private View nextStepView;

  private View payBackView;

  private View tvRightView;

  private View tvCommonQuestionView;

  @UiThread
  public PaymentCenterActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source has no view with the id, naming the field in the
    // message, so a layout missing any of these views fails at bind time; the AsType variant also
    // checks the view's class.
    target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    target.mCommodityName = Utils.findRequiredViewAsType(source, R.id.commodity_name, "field 'mCommodityName'", TextView.class);
    target.mPayMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'mPayMoney'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'mOrderNumber'", TextView.class);
    target.mImgAlipay = Utils.findRequiredViewAsType(source, R.id.img_zhifubao, "field 'mImgAlipay'", ImageView.class);
    target.mImgBankCard = Utils.findRequiredViewAsType(source, R.id.img_bank_card, "field 'mImgBankCard'", ImageView.class);
    target.mBankCard = Utils.findRequiredViewAsType(source, R.id.bank_card, "field 'mBankCard'", RelativeLayout.class);
    target.mAlipay = Utils.findRequiredViewAsType(source, R.id.zhifubao, "field 'mAlipay'", RelativeLayout.class);
    // next_step is both a field and a click target, so it is found once as a plain View, cast to
    // Button for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.next_step, "field 'mNextStep' and method 'onClick'");
    target.mNextStep = Utils.castView(view, R.id.next_step, "field 'mNextStep'", Button.class);
    nextStepView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // first one, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLinearLayoutUserBalance = Utils.findRequiredViewAsType(source, R.id.ll_user_banlance, "field 'mLinearLayoutUserBalance'", LinearLayout.class);
    target.mImgUseBalance = Utils.findRequiredViewAsType(source, R.id.use_banlance_pic, "field 'mImgUseBalance'", ImageView.class);
    target.mTextViewUseBalance = Utils.findRequiredViewAsType(source, R.id.use_banlance, "field 'mTextViewUseBalance'", TextView.class);
    target.mLinearLayoutNeedPay = Utils.findRequiredViewAsType(source, R.id.ll_need_pay, "field 'mLinearLayoutNeedPay'", LinearLayout.class);
    target.mTextViewNeedPay = Utils.findRequiredViewAsType(source, R.id.need_pay, "field 'mTextViewNeedPay'", TextView.class);
    // These three views have no field on the target; they are looked up only to attach a listener.
    view = Utils.findRequiredView(source, R.id.tv_common_question, "method 'onClick'");
    tvCommonQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_back, "method 'onClick'");
    payBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    tvRightView = view;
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
    // A second unbind throws here because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEmptyView = null;
    target.mCommodityName = null;
    target.mPayMoney = null;
    target.mOrderNumber = null;
    target.mImgAlipay = null;
    target.mImgBankCard = null;
    target.mBankCard = null;
    target.mAlipay = null;
    target.mNextStep = null;
    target.mLinearLayoutUserBalance = null;
    target.mImgUseBalance = null;
    target.mTextViewUseBalance = null;
    target.mLinearLayoutNeedPay = null;
    target.mTextViewNeedPay = null;

    // Each listener is cleared before its view reference is dropped, so the views no longer hold
    // the anonymous listeners that point back to the activity.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    tvCommonQuestionView.setOnClickListener(null);
    tvCommonQuestionView = null;
    payBackView.setOnClickListener(null);
    payBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    this.target = null;
  }
}
