/*
 * Wires the test activity's layout into its fields and sends clicks on four views to the
 * activity's onClick; unbind undoes all of it. The constructor looks up each id in source, casts
 * the view to the field's type and stores it on target. Views that also take clicks are kept in
 * private fields so unbind can detach their listeners after the target's fields are cleared.
 * unbind may run only once, because it nulls target and a second call throws.
 */
package com.valvotro.opencourse.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;
import com.tencent.smtt.sdk.WebView;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.widget.NoEmojiEdit;

public class TestOnClassActivity_ViewBinding<T extends TestOnClassActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the same view is also stored on
   * target.mLlCommit.
   */
  private View viewLlCommit;

  private View viewLlTrue;

  private View viewLlFalse;

  private View viewTvQuit;

  @UiThread
  public TestOnClassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing from source, ButterKnife throws, and this description (field and
    // method) goes into the exception message.
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'mLlCommit' and method 'onClick'");
    // castView throws, naming the field, if the view found under ll_commit is not a LinearLayout.
    target.mLlCommit = Utils.castView(view, R.id.ll_commit, "field 'mLlCommit'", LinearLayout.class);
    viewLlCommit = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mIvCommit = Utils.findRequiredViewAsType(source, R.id.iv_commit, "field 'mIvCommit'", ImageView.class);
    target.mTextCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTextCommit'", TextView.class);
    target.mTextCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'mTextCourseName'", TextView.class);
    target.mTextTestNum = Utils.findRequiredViewAsType(source, R.id.tv_test_num, "field 'mTextTestNum'", TextView.class);
    target.mTextCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_test_current_num, "field 'mTextCurrentNum'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.test_content_wv, "field 'wvContent'", WebView.class);
    target.h5Pb = Utils.findRequiredViewAsType(source, R.id.test_h5_pb, "field 'h5Pb'", ProgressBar.class);
    // The refresh container is bound by its interface type, so any view class implementing
    // IRefreshView in the layout is accepted.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.test_content_refresh_srl, "field 'mSwipeRefreshLayout'", IRefreshView.class);
    target.mGvSelect = Utils.findRequiredViewAsType(source, R.id.gv_select, "field 'mGvSelect'", GridView.class);
    target.mLlJudge = Utils.findRequiredViewAsType(source, R.id.ll_judge, "field 'mLlJudge'", LinearLayout.class);
    // ll_true and ll_false follow the same pattern as ll_commit: a field plus a click route to the
    // same onClick, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_true, "field 'mLlTrue' and method 'onClick'");
    target.mLlTrue = Utils.castView(view, R.id.ll_true, "field 'mLlTrue'", LinearLayout.class);
    viewLlTrue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mIvTrue = Utils.findRequiredViewAsType(source, R.id.iv_true, "field 'mIvTrue'", ImageView.class);
    target.mTvTrue = Utils.findRequiredViewAsType(source, R.id.tv_true, "field 'mTvTrue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_false, "field 'mLlFalse' and method 'onClick'");
    target.mLlFalse = Utils.castView(view, R.id.ll_false, "field 'mLlFalse'", LinearLayout.class);
    viewLlFalse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mIvFalse = Utils.findRequiredViewAsType(source, R.id.iv_false, "field 'mIvFalse'", ImageView.class);
    target.mTvFalse = Utils.findRequiredViewAsType(source, R.id.tv_false, "field 'mTvFalse'", TextView.class);
    target.mEtBlanking = Utils.findRequiredViewAsType(source, R.id.et_bank_filling, "field 'mEtBlanking'", NoEmojiEdit.class);
    // tv_quit gets no field on the activity, only a click handler, so this private reference is
    // the only place it is held.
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
    // A second unbind lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlCommit = null;
    target.mIvCommit = null;
    target.mTextCommit = null;
    target.mTextCourseName = null;
    target.mTextTestNum = null;
    target.mTextCurrentNum = null;
    target.wvContent = null;
    target.h5Pb = null;
    target.mSwipeRefreshLayout = null;
    target.mGvSelect = null;
    target.mLlJudge = null;
    target.mLlTrue = null;
    target.mIvTrue = null;
    target.mTvTrue = null;
    target.mLlFalse = null;
    target.mIvFalse = null;
    target.mTvFalse = null;
    target.mEtBlanking = null;

    // Listeners are cleared through the saved references, since the target's own fields were just
    // nulled and tv_quit never had one.
    viewLlCommit.setOnClickListener(null);
    viewLlCommit = null;
    viewLlTrue.setOnClickListener(null);
    viewLlTrue = null;
    viewLlFalse.setOnClickListener(null);
    viewLlFalse = null;
    viewTvQuit.setOnClickListener(null);
    viewTvQuit = null;

    // Nulling target last both releases the activity and marks the binding as cleared.
    this.target = null;
  }
}
