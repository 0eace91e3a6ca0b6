/*
 * Binds the pattern image, introduction text and arrow fields of a FloatingCourseIntroView by id
 * and type, and attaches a debouncing click listener to the informed view that calls
 * onButtonClicked. The informed view is not a field on the target, so it is kept here only for
 * unbind. unbind nulls the fields and throws IllegalStateException on a second call.
 */
package com.syverex.la.coursedetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class FloatingCourseIntroView_ViewBinding<T extends FloatingCourseIntroView> implements Unbinder {
  protected T target;

  private View informedView;

  @UiThread
  public FloatingCourseIntroView_ViewBinding(final T target, View source) {
    this.target = target;

    target.mLessonPatternView = Utils.findRequiredViewAsType(source, R.id.lesson_pattern, "field 'mLessonPatternView'", ImageView.class);
    target.mIntroductionView = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'mIntroductionView'", TextView.class);
    target.mCurvedArrow = Utils.findRequiredViewAsType(source, R.id.curve_arrow, "field 'mCurvedArrow'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.informed, "method 'onButtonClicked'");
    informedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    FloatingCourseIntroView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mLessonPatternView = null;
    target.mIntroductionView = null;
    target.mCurvedArrow = null;

    // The listener is removed before the reference is dropped, so the informed view can no longer
    // call back into a target whose fields are null.
    informedView.setOnClickListener(null);
    informedView = null;

    this.target = null;
  }
}
