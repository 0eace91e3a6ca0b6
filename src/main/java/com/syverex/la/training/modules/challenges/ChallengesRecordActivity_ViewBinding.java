/*
 * Binds ChallengesRecordActivity's views from a root view. The constructor looks up the back
 * button, title, refresh layout and list by id, failing when a required view is missing or of the
 * wrong type. It also wires a debounced click on the back button to the activity's onClick. unbind
 * clears those fields and removes the click listener.
 */
package com.syverex.la.training.modules.challenges;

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

public class ChallengesRecordActivity_ViewBinding<T extends ChallengesRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so that unbind can remove its click listener after the target's field
   * has been cleared.
   */
  private View view2131364254;

  @UiThread
  public ChallengesRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_tv_back, "field 'mTvTitleBack' and method 'onClick'");
    target.mTvTitleBack = Utils.castView(view, R.id.title_tv_back, "field 'mTvTitleBack'", TextView.class);
    view2131364254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.title_tv_name, "field 'mTvTitleName'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.challenge_record_sprl, "field 'mSwipeRefreshLayout'", IRefreshView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.challenge_record_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target null and throws, so unbind can be called at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitleBack = null;
    target.mTvTitleName = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    view2131364254.setOnClickListener(null);
    view2131364254 = null;

    this.target = null;
  }
}
