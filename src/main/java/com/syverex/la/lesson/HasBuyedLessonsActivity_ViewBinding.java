/*
 * Binds the activity's views by id from a source view. Clicks on both switch buttons, the search
 * view and the back view are routed to the activity's onClick through debouncing listeners. The
 * binding keeps its own references to those views, so unbind can detach their listeners and clear
 * the activity's fields. Unbind may run only once.
 */
package com.syverex.la.lesson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class HasBuyedLessonsActivity_ViewBinding<T extends HasBuyedLessonsActivity> implements Unbinder {
  protected T target;

  /**
   * The binding holds these views separately from the target's fields so unbind can remove their
   * listeners, including the back view, which has no field on the activity.
   */
  private View normalBuyedBtnView;

  private View liveBuyedBtnView;

  private View hasBoughtSearchView;

  private View backView;

  @UiThread
  public HasBuyedLessonsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // ButterKnife's required lookups throw if an id is missing or has the wrong type, naming the
    // field in the message, so a layout change fails at bind time.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.normal_buyed_btn, "field 'mNormalBuyedBtn' and method 'onClick'");
    target.mNormalBuyedBtn = Utils.castView(view, R.id.normal_buyed_btn, "field 'mNormalBuyedBtn'", Button.class);
    normalBuyedBtnView = view;
    // A debouncing listener ignores a click that arrives while a previous click is still being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_buyed_btn, "field 'mLiveBuyedBtn' and method 'onClick'");
    target.mLiveBuyedBtn = Utils.castView(view, R.id.live_buyed_btn, "field 'mLiveBuyedBtn'", Button.class);
    liveBuyedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.has_bought_search, "field 'mHasBoughtSearch' and method 'onClick'");
    target.mHasBoughtSearch = Utils.castView(view, R.id.has_bought_search, "field 'mHasBoughtSearch'", TextView.class);
    hasBoughtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    // target is set to null at the end of the first unbind, so a second call lands here and
    // throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mViewPager = null;
    target.mNormalBuyedBtn = null;
    target.mLiveBuyedBtn = null;
    target.mHasBoughtSearch = null;

    normalBuyedBtnView.setOnClickListener(null);
    normalBuyedBtnView = null;
    liveBuyedBtnView.setOnClickListener(null);
    liveBuyedBtnView = null;
    hasBoughtSearchView.setOnClickListener(null);
    hasBoughtSearchView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
