/*
 * Binds MistakesCourseListActivity's views. The constructor looks up each required view by id in
 * the source view, casts it, and stores it in the activity's package-visible fields, then routes
 * clicks on the back view to the activity's onClick. unbind reverses this: it clears the fields
 * and the click listener and drops the target, so a second call throws.
 */
package com.syverex.la.mistakescollection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;
import com.syverex.la.framework.view.pageStatus.PageStatusView;
import com.valvotro.opencourse.R;

public class MistakesCourseListActivity_ViewBinding<T extends MistakesCourseListActivity> implements Unbinder {
  protected T target;

  private View clickView;

  @UiThread
  public MistakesCourseListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // mismatch fails here instead of later.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlHeader = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mRlHeader'", RelativeLayout.class);
    target.mLlCourse = Utils.findRequiredViewAsType(source, R.id.mc_ll_course, "field 'mLlCourse'", LinearLayout.class);
    target.mPsv = Utils.findRequiredViewAsType(source, R.id.mc_psv, "field 'mPsv'", PageStatusView.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.mc_vp, "field 'mVp'", ViewPager.class);
    target.mVpi = Utils.findRequiredViewAsType(source, R.id.mc_vpi, "field 'mVpi'", CirclePageIndicator.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.mc_tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvAdded = Utils.findRequiredViewAsType(source, R.id.mc_tv_added, "field 'mTvAdded'", TextView.class);
    // Kept so unbind can detach the listener from this same view.
    clickView = Utils.findRequiredView(source, R.id.title_tv_back, "method 'onClick'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap calls onClick only once.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mTvTitle = null;
    target.mRlHeader = null;
    target.mLlCourse = null;
    target.mPsv = null;
    target.mVp = null;
    target.mVpi = null;
    target.mTvAmount = null;
    target.mTvAdded = null;

    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
