/*
 * Looks up each of the fragment's eight bound views in the source view by id and assigns them to
 * its package-private fields; unbind sets them and the target back to null.
 */
package com.syverex.la.schoolwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.homepagemodule.widget.PagerSlidingTabStrip;

public class SchoolWorkFragment_ViewBinding<T extends SchoolWorkFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SchoolWorkFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has the wrong type, naming the field in the
    // message, so the layout and the fields must match.
    target.ll_filter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
    target.psts_indicator = Utils.findRequiredViewAsType(source, R.id.psts_indicator, "field 'psts_indicator'", PagerSlidingTabStrip.class);
    // view_transparent is declared as a plain View, so it needs no type check.
    target.view_transparent = Utils.findRequiredView(source, R.id.view_transparent, "field 'view_transparent'");
    target.ll_date_filter = Utils.findRequiredViewAsType(source, R.id.ll_date_filter, "field 'll_date_filter'", LinearLayout.class);
    target.vp_school_work = Utils.findRequiredViewAsType(source, R.id.vp_school_work, "field 'vp_school_work'", ViewPager.class);
    target.vs_intro = Utils.findRequiredViewAsType(source, R.id.vs_intro, "field 'vs_intro'", ViewStub.class);
    target.iv_arrow_pop = Utils.findRequiredViewAsType(source, R.id.iv_arrow_pop, "field 'iv_arrow_pop'", ImageView.class);
    target.tv_date_filter = Utils.findRequiredViewAsType(source, R.id.tv_date_filter, "field 'tv_date_filter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_filter = null;
    target.psts_indicator = null;
    target.view_transparent = null;
    target.ll_date_filter = null;
    target.vp_school_work = null;
    target.vs_intro = null;
    target.iv_arrow_pop = null;
    target.tv_date_filter = null;

    // Dropping target last makes any later unbind fail at the null check above.
    this.target = null;
  }
}
