/*
 * Wires the analysis activity's layout into its fields and sends clicks on the next and quit views
 * to its onClick; unbind clears the fields and listeners. Each id is looked up in source and cast
 * to the field's type, and a missing id or wrong type throws with the description string in the
 * message. unbind may run only once, because it nulls target and a second call throws.
 */
package com.valvotro.opencourse.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;
import com.tencent.smtt.sdk.WebView;

import la.syverex.ui.pullrefresh.IRefreshView;

public class TestOnClassAnalysisActivity_ViewBinding<T extends TestOnClassAnalysisActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Held so unbind can detach the listener after target.mTextNext is nulled.
   */
  private View viewTvNext;

  private View viewTvQuit;

  @UiThread
  public TestOnClassAnalysisActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTextNext' and method 'onClick'");
    target.mTextNext = Utils.castView(view, R.id.tv_next, "field 'mTextNext'", TextView.class);
    viewTvNext = view;
    // Debouncing drops a click that arrives while an earlier one is still pending, so a double tap
    // cannot post the next event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRlCourse = Utils.findRequiredViewAsType(source, R.id.rl_course, "field 'mRlCourse'", RelativeLayout.class);
    target.mTextCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'mTextCourseName'", TextView.class);
    target.mTextTestNum = Utils.findRequiredViewAsType(source, R.id.tv_test_num, "field 'mTextTestNum'", TextView.class);
    target.mTextCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_test_current_num, "field 'mTextCurrentNum'", TextView.class);
    target.h5Pb = Utils.findRequiredViewAsType(source, R.id.test_h5_pb, "field 'h5Pb'", ProgressBar.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.test_content_wv, "field 'wvContent'", WebView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.test_content_refresh_srl, "field 'mSwipeRefreshLayout'", IRefreshView.class);
    // tv_quit has no field on the activity; this reference is the only one kept for it.
    view = Utils.findRequiredView(source, R.id.tv_quit, "method 'onClick'");
    viewTvQuit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second call, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextNext = null;
    target.mRlCourse = null;
    target.mTextCourseName = null;
    target.mTextTestNum = null;
    target.mTextCurrentNum = null;
    target.h5Pb = null;
    target.wvContent = null;
    target.mSwipeRefreshLayout = null;

    // Listeners are cleared through the saved references, not through the target's now-null
    // fields.
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewTvQuit.setOnClickListener(null);
    viewTvQuit = null;

    this.target = null;
  }
}
