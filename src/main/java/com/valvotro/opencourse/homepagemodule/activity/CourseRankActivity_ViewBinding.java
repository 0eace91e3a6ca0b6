/*
 * Binds CourseRankActivity's refresh view and course list to the views with matching ids in the
 * given root; unbind clears them again.
 */
package com.valvotro.opencourse.homepagemodule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

import la.syverex.ui.pullrefresh.IRefreshView;

public class CourseRankActivity_ViewBinding<T extends CourseRankActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CourseRankActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted field name appears in the error.
    target.mLoadRefresh = Utils.findRequiredViewAsType(source, R.id.srl_course_rank, "field 'mLoadRefresh'", IRefreshView.class);
    target.mRlvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course_rank, "field 'mRlvCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoadRefresh = null;
    target.mRlvCourse = null;

    this.target = null;
  }
}
