/*
 * Butter Knife binding for MyTreasureFragment. The constructor finds three views and stores them
 * in the fragment's fields. It also finds four click targets and gives each one a debouncing
 * listener that calls target.onClick with the clicked view. unbind undoes all of this: it clears
 * the fields, removes the listeners, and drops both the views and the target. A second unbind
 * throws because target is already null.
 */
package com.syverex.la.mytreasure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class MyTreasureFragment_ViewBinding<T extends MyTreasureFragment> implements Unbinder {
  protected T target;

  private View tvRightView;
  private View backView;
  private View rechargeView;
  private View commonQuestionView;

  @UiThread
  public MyTreasureFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTextTreasure = Utils.findRequiredViewAsType(source, R.id.tv_account_left_treasure_num, "field 'mTextTreasure'", TextView.class);
    target.mPic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'mPic'", ImageView.class);
    target.mGemsBalanceView = Utils.findRequiredViewAsType(source, R.id.gems_balance, "field 'mGemsBalanceView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    tvRightView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_recharge, "method 'onClick'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_question, "method 'onClick'");
    commonQuestionView = view;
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextTreasure = null;
    target.mPic = null;
    target.mGemsBalanceView = null;

    // Removing each listener stops the views from keeping a reference to the fragment after
    // unbinding.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    backView.setOnClickListener(null);
    backView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    commonQuestionView.setOnClickListener(null);
    commonQuestionView = null;

    this.target = null;
  }
}
