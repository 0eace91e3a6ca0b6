/*
 * Connects CircleListActivity to its layout. The constructor looks up five views into the
 * activity's fields and hooks the back and add buttons to the activity's onClick, and unbind
 * undoes all of it. A missing view, or one of the wrong type, fails the lookup at bind time
 * instead of leaving a null field.
 */
package com.valvotro.opencourse.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

import la.syverex.ui.pullrefresh.IRefreshView;

public class CircleListActivity_ViewBinding<T extends CircleListActivity> implements Unbinder {
  protected T target;

  /**
   * Both fields keep the clickable views only so unbind can remove their listeners.
   */
  private View view2131362060;

  private View view2131362058;

  @UiThread
  public CircleListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mHeadViewA = Utils.findRequiredView(source, R.id.circle_list_head_a_ll, "field 'mHeadViewA'");
    target.mHeadViewB = Utils.findRequiredView(source, R.id.circle_list_head_b_ll, "field 'mHeadViewB'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.circle_list_head_title_tv, "field 'mTitle'", TextView.class);
    target.mSwipeRefreshLy = Utils.findRequiredViewAsType(source, R.id.circle_list_refresh_layout, "field 'mSwipeRefreshLy'", IRefreshView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.circle_list_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.circle_list_head_back_iv, "method 'onClick'");
    view2131362060 = view;
    // Debounced listeners drop rapid repeat taps; both buttons share onClick, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_list_head_add_iv, "method 'onClick'");
    view2131362058 = view;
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
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mHeadViewA = null;
    target.mHeadViewB = null;
    target.mTitle = null;
    target.mSwipeRefreshLy = null;
    target.mRecyclerView = null;

    view2131362060.setOnClickListener(null);
    view2131362060 = null;
    view2131362058.setOnClickListener(null);
    view2131362058 = null;

    this.target = null;
  }
}
