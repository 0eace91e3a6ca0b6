/*
 * Assigns seven views from a CourseDetailsActivity's layout to its fields, looking each up by id
 * in source. For the four fields with a specific type, the view's class is also checked, so a
 * missing view or a wrong type fails inside the constructor. No click listeners are set, so unbind
 * only nulls the fields, and a second unbind throws IllegalStateException.
 */
package com.syverex.la.coursedetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class CourseDetailsActivity_ViewBinding<T extends CourseDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CourseDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mDetailsContainer = Utils.findRequiredView(source, R.id.details_container, "field 'mDetailsContainer'");
    target.mPlayerViewContainer = Utils.findRequiredView(source, R.id.player_container, "field 'mPlayerViewContainer'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mEnrollPaidCourseView = Utils.findRequiredView(source, R.id.enroll_paid_course, "field 'mEnrollPaidCourseView'");
    // The course_actions and intro_view entries in the layout must be a CourseActionsView and a
    // FloatingCourseIntroView, because these fields are checked against those types.
    target.mCourseActionsView = Utils.findRequiredViewAsType(source, R.id.course_actions, "field 'mCourseActionsView'", CourseActionsView.class);
    target.mHoverGuideView = Utils.findRequiredViewAsType(source, R.id.intro_view, "field 'mHoverGuideView'", FloatingCourseIntroView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mDetailsContainer = null;
    target.mPlayerViewContainer = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mEnrollPaidCourseView = null;
    target.mCourseActionsView = null;
    target.mHoverGuideView = null;

    this.target = null;
  }
}
