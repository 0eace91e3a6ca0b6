/*
 * Binds and clears TeacherInfoFragment's four view fields under ButterKnife's Unbinder contract:
 * the constructor finds each view by id in the source view, and unbind sets each field back to
 * null.
 */
package com.valvotro.opencourse.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;
import com.tencent.smtt.sdk.WebView;

public class TeacherInfoFragment_ViewBinding<T extends TeacherInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TeacherInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type; the description string names the field in that message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_course_info, "field 'mWebView'", WebView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    target.mTvLearnNum = Utils.findRequiredViewAsType(source, R.id.tv_learn_num, "field 'mTvLearnNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.mTvCourseName = null;
    target.mTvTeacher = null;
    target.mTvLearnNum = null;

    this.target = null;
  }
}
