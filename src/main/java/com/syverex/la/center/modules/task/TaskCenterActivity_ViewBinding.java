/*
 * Attaches a TaskCenterActivity's widget fields to views found by ID in the source view, and
 * routes clicks on the pick-card image and the back button to onViewClicked through debounced
 * listeners. The two views with listeners are kept in fields so unbind can detach them. unbind
 * nulls every bound field, removes both listeners and clears the target, so it can succeed only
 * once.
 */
package com.syverex.la.center.modules.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

import la.syverex.ui.pullrefresh.IRefreshView;

public class TaskCenterActivity_ViewBinding<T extends TaskCenterActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the pick-card image so unbind can remove its click listener.
   */
  private View view2131363604;

  /**
   * Holds the back button so unbind can remove its click listener.
   */
  private View view2131361903;

  @UiThread
  public TaskCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_task_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_task_list, "field 'mSwipeRefreshLayout'", IRefreshView.class);
    target.mTitleRg = Utils.findRequiredViewAsType(source, R.id.task_center_title_rg, "field 'mTitleRg'", RadioGroup.class);
    target.mStonesInfo = Utils.findRequiredViewAsType(source, R.id.stones_quentity_info, "field 'mStonesInfo'", TextView.class);
    target.mRemainTime = Utils.findRequiredViewAsType(source, R.id.task_remain_time, "field 'mRemainTime'", TextView.class);
    target.mStonesQuentity = Utils.findRequiredViewAsType(source, R.id.stones_quentity, "field 'mStonesQuentity'", TextView.class);
    target.mTaskEmptyContainer = Utils.findRequiredViewAsType(source, R.id.task_empty_container, "field 'mTaskEmptyContainer'", LinearLayout.class);
    // One lookup serves both the mPickCardImg field and the click listener; the cast afterwards
    // checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.pick_card_img, "field 'mPickCardImg' and method 'onViewClicked'");
    target.mPickCardImg = Utils.castView(view, R.id.pick_card_img, "field 'mPickCardImg'", ImageView.class);
    view2131363604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back is bound only for its click, with no field to fill.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131361903 = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mTitleRg = null;
    target.mStonesInfo = null;
    target.mRemainTime = null;
    target.mStonesQuentity = null;
    target.mTaskEmptyContainer = null;
    target.mPickCardImg = null;

    view2131363604.setOnClickListener(null);
    view2131363604 = null;
    view2131361903.setOnClickListener(null);
    view2131361903 = null;

    this.target = null;
  }
}
