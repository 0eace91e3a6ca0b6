/*
 * Sets the activity's bound view fields by looking each id up in source, and clears them again.
 * Each lookup is required: a missing id or a wrong type throws during construction, and the
 * message names the field. unbind nulls every bound field and the stored target. Fields such as
 * pagerAdapter, presenter and termAdapter are not touched here.
 */
package com.syverex.la.study.modules.growmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.homepagemodule.widget.PagerSlidingTabStrip;

public class SelectBookVersionActivity_ViewBinding<T extends SelectBookVersionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectBookVersionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.pagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.psts_indicator, "field 'pagerSlidingTabStrip'", PagerSlidingTabStrip.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.termRecyclerView = Utils.findRequiredViewAsType(source, R.id.termRecyclerView, "field 'termRecyclerView'", RecyclerView.class);
    // sep and bookTitleView are plain View fields, so no type check is made for them.
    target.sep = Utils.findRequiredView(source, R.id.sep, "field 'sep'");
    target.bookTitleView = Utils.findRequiredView(source, R.id.bookTitleView, "field 'bookTitleView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appBarLayout = null;
    target.viewpager = null;
    target.pagerSlidingTabStrip = null;
    target.container = null;
    target.termRecyclerView = null;
    target.sep = null;
    target.bookTitleView = null;

    this.target = null;
  }
}
