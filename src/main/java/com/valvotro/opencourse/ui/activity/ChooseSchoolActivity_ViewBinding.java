/*
 * Connects the activity's views to the fields and click handler that the annotations in
 * ChooseSchoolActivity declare. The constructor looks up four views by id, stores the city and
 * school TextViews in the target's fields, and attaches a debouncing listener to each view that
 * forwards to target.onClick. unbind undoes this by clearing those fields, removing the listeners
 * and dropping the target.
 */
package com.valvotro.opencourse.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class ChooseSchoolActivity_ViewBinding<T extends ChooseSchoolActivity> implements Unbinder {
  protected T target;

  private View chooseCityTvView;

  private View chooseSchoolTvView;

  private View okButtonView;

  private View skipTvView;

  @UiThread
  public ChooseSchoolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description text is used in the error raised when a required view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.choose_school_city_tv, "field 'chooseCityTv' and method 'onClick'");
    target.chooseCityTv = Utils.castView(view, R.id.choose_school_city_tv, "field 'chooseCityTv'", TextView.class);
    chooseCityTvView = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive too close together, so one
    // tap cannot start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_school_school_tv, "field 'chooseSchoolTv' and method 'onClick'");
    target.chooseSchoolTv = Utils.castView(view, R.id.choose_school_school_tv, "field 'chooseSchoolTv'", TextView.class);
    chooseSchoolTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The OK button and the skip text are bound only for clicks, so the activity gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.choose_school_ok_bt, "method 'onClick'");
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_school_skip_tv, "method 'onClick'");
    skipTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chooseCityTv = null;
    target.chooseSchoolTv = null;

    chooseCityTvView.setOnClickListener(null);
    chooseCityTvView = null;
    chooseSchoolTvView.setOnClickListener(null);
    chooseSchoolTvView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    skipTvView.setOnClickListener(null);
    skipTvView = null;

    this.target = null;
  }
}
