/*
 * ButterKnife binding for the container activity. The constructor finds each required view in
 * source, casts it and assigns it to the activity's fields, and it registers a click listener on
 * the back view that forwards to onClick. unbind reverses this by clearing the fields and the
 * listener, and it can run only once.
 */
package com.syverex.la.psychologicalanalyze.modules.common.container;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.homepagemodule.widget.PagerSlidingTabStrip;

public class PsychologicalAnalyzeContainerActivity_ViewBinding<T extends PsychologicalAnalyzeContainerActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the target's field has been cleared.
   */
  private View titleBackView;

  @UiThread
  public PsychologicalAnalyzeContainerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception ButterKnife throws when the view is missing.
    view = Utils.findRequiredView(source, R.id.title_tv_back, "field 'mTvTitleBack' and method 'onClick'");
    target.mTvTitleBack = Utils.castView(view, R.id.title_tv_back, "field 'mTvTitleBack'", TextView.class);
    titleBackView = view;
    // DebouncingOnClickListener drops clicks that arrive right after a handled one, so rapid taps
    // call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, 2131364256, "field 'mTvTitle'", TextView.class);
    target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.psychology_analyze_tabPagerSlidingTabStrip, "field 'mPagerSlidingTabStrip'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.psychology_analyze_viewpager_container, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitleBack = null;
    target.mTvTitle = null;
    target.mPagerSlidingTabStrip = null;
    target.mViewPager = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;

    // Clearing target marks the binding as released for the check above.
    this.target = null;
  }
}
