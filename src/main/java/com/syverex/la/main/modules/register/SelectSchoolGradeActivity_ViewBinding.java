/*
 * Connects SelectSchoolGradeActivity to its layout. The school, grade and Next views are assigned
 * to the activity's fields. Clicks on those three, plus the back icon and go-to-login text, go to
 * the activity's onClick through debouncing listeners. unbind clears the three fields and detaches
 * all five listeners, and a second call throws.
 */
package com.syverex.la.main.modules.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

/**
 * Keeps the target and each clickable view so unbind can detach their listeners.
 */
public class SelectSchoolGradeActivity_ViewBinding<T extends SelectSchoolGradeActivity> implements Unbinder {
  protected T target;

  private View gradeView;

  private View schoolView;

  private View nextView;

  private View backView;

  private View goLoginView;

  @UiThread
  public SelectSchoolGradeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // School and grade are both fields and click targets, so each is looked up once and cast, and
    // the view is kept.
    view = Utils.findRequiredView(source, R.id.school, "field 'school' and method 'onClick'");
    target.school = Utils.castView(view, R.id.school, "field 'school'", TextView.class);
    schoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field is named mGrade but bound to the R.id.grade view.
    view = Utils.findRequiredView(source, R.id.grade, "field 'mGrade' and method 'onClick'");
    target.mGrade = Utils.castView(view, R.id.grade, "field 'mGrade'", TextView.class);
    gradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_bt, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next_bt, "field 'next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back and go-to-login have no fields; only their views are kept.
    view = Utils.findRequiredView(source, R.id.select_back_iv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredView fails with the quoted description if this id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.register_go_login_tv, "method 'onClick'");
    goLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so it marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.school = null;
    target.mGrade = null;
    target.next = null;

    // Detaching the listeners stops the views from holding a reference to the activity.
    schoolView.setOnClickListener(null);
    schoolView = null;
    gradeView.setOnClickListener(null);
    gradeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
    goLoginView.setOnClickListener(null);
    goLoginView = null;

    this.target = null;
  }
}
