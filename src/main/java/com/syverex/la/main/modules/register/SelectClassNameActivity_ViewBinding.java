/*
 * Connects SelectClassNameActivity to its layout. The constructor finds each view by id in source,
 * assigns the activity's fields, and sends clicks on the class field, Next and back icon to the
 * activity's onClick through debouncing listeners. unbind undoes this by nulling the fields and
 * detaching the listeners, and it can run only once.
 */
package com.syverex.la.main.modules.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

/**
 * Keeps the target and the three clickable views so unbind can detach their listeners.
 */
public class SelectClassNameActivity_ViewBinding<T extends SelectClassNameActivity> implements Unbinder {
  protected T target;

  private View nextView;

  private View clazzView;

  private View backView;

  @UiThread
  public SelectClassNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent or the view has
    // another type.
    target.mSchool = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'mSchool'", TextView.class);
    target.mGrade = Utils.findRequiredViewAsType(source, R.id.grade_name, "field 'mGrade'", TextView.class);
    // The class field is both a field and a click target, so it is looked up once, then cast and
    // kept in clazzView.
    view = Utils.findRequiredView(source, R.id.clazz, "field 'clazz' and method 'onClick'");
    target.clazz = Utils.castView(view, R.id.clazz, "field 'clazz'", TextView.class);
    clazzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.studentName = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'studentName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_bt, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next_bt, "field 'next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back icon has no field; only its view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.select_back_iv, "method 'onClick'");
    backView = view;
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
    // A second call throws because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSchool = null;
    target.mGrade = null;
    target.clazz = null;
    target.studentName = null;
    target.next = null;

    // Detaching the listeners stops the views from holding a reference to the activity.
    clazzView.setOnClickListener(null);
    clazzView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
