/*
 * ButterKnife binding for the condition activity. The constructor finds each view in the source
 * tree, casts it and stores it on the target. It also wires the five clickable views to the
 * target's onClick through debouncing listeners. The clickable views are kept in fields so unbind
 * can detach their listeners. unbind clears all of this, and a second call throws.
 */
package com.syverex.la.center.modules.account.findAccount.condition;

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

public class FindAccountConditionActivity_ViewBinding<T extends FindAccountConditionActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  protected T target;

  private View confirmView;

  private View backView;

  private View selectSchoolView;

  private View selectGradeView;

  private View selectClassView;

  @UiThread
  public FindAccountConditionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has another type, so layout mistakes show up at bind time instead of as a later null.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_select_school = Utils.findRequiredViewAsType(source, R.id.tv_select_school, "field 'tv_select_school'", TextView.class);
    target.tv_select_grade = Utils.findRequiredViewAsType(source, R.id.tv_select_grade, "field 'tv_select_grade'", TextView.class);
    target.tv_select_class = Utils.findRequiredViewAsType(source, R.id.tv_select_class, "field 'tv_select_class'", TextView.class);
    target.et_student_name = Utils.findRequiredViewAsType(source, R.id.et_student_name, "field 'et_student_name'", EditText.class);
    // The confirm button is both a field and a click source, so it is found once, cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    confirmView = view;
    // DebouncingOnClickListener ignores clicks that come in before its posted re-enable runs, so a
    // fast double tap on confirm reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back and the three selection rows are click sources only, so just their View references are
    // kept, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_school, "method 'onClick'");
    selectSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_grade, "method 'onClick'");
    selectGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_class, "method 'onClick'");
    selectClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, which makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the views, and any later use of them fails with a null pointer
    // error instead of touching a detached view.
    target.tv_title = null;
    target.tv_select_school = null;
    target.tv_select_grade = null;
    target.tv_select_class = null;
    target.et_student_name = null;
    target.btn_confirm = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // holds the target and would otherwise keep it reachable from the views.
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
    selectSchoolView.setOnClickListener(null);
    selectSchoolView = null;
    selectGradeView.setOnClickListener(null);
    selectGradeView = null;
    selectClassView.setOnClickListener(null);
    selectClassView = null;

    this.target = null;
  }
}
