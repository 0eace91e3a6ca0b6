/*
 * Wires a fragment's views from its inflated layout into the fragment's fields and sends taps on
 * the two answer rows to the fragment's onClick. The constructor looks up each view by id and
 * fails at once if a required view is absent or has the wrong type. It also keeps the two
 * clickable rows so their listeners can be removed later. unbind clears every field and listener,
 * and it can run only once per binding: a second call finds target already null and throws.
 */
package com.valvotro.opencourse.checkmodule.checkfragment;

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

public class CheckAnswerFragment_ViewBinding<T extends CheckAnswerFragment> implements Unbinder {
  /**
   * This is the fragment whose fields get filled. unbind sets it to null, and that null also marks
   * the binding as already cleared.
   */
  protected T target;

  /**
   * Row that carries the true-answer click listener, kept only so unbind can detach it.
   */
  private View trueClickView;

  private View falseClickView;

  @UiThread
  public CheckAnswerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mSwipRefresh = Utils.findRequiredViewAsType(source, R.id.rsl_refresh, "field 'mSwipRefresh'", IRefreshView.class);
    target.mWvCheck = Utils.findRequiredViewAsType(source, R.id.wv_check, "field 'mWvCheck'", WebView.class);
    target.mPbLoad = Utils.findRequiredViewAsType(source, R.id.pb_load_progress, "field 'mPbLoad'", ProgressBar.class);
    target.mGvCheckSelect = Utils.findRequiredViewAsType(source, R.id.gv_select, "field 'mGvCheckSelect'", GridView.class);
    target.mLlJudge = Utils.findRequiredViewAsType(source, R.id.ll_judge, "field 'mLlJudge'", LinearLayout.class);
    // Looked up as a plain View first because the same object is both cast into mLlTrue and given
    // a click listener. The description names both uses, so a failed lookup reports both.
    View view = Utils.findRequiredView(source, R.id.ll_true, "field 'mLlTrue' and method 'onClick'");
    target.mLlTrue = Utils.castView(view, R.id.ll_true, "field 'mLlTrue'", LinearLayout.class);
    this.trueClickView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTrue = Utils.findRequiredViewAsType(source, R.id.tv_true, "field 'mTvTrue'", TextView.class);
    target.mIvTrue = Utils.findRequiredViewAsType(source, R.id.iv_true, "field 'mIvTrue'", ImageView.class);
    // Same steps as the true row. Both rows share the fragment's single onClick, so it must tell
    // them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_false, "field 'mLlFalse' and method 'onClick'");
    target.mLlFalse = Utils.castView(view, R.id.ll_false, "field 'mLlFalse'", LinearLayout.class);
    this.falseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvFalse = Utils.findRequiredViewAsType(source, R.id.tv_false, "field 'mTvFalse'", TextView.class);
    target.mIvFalse = Utils.findRequiredViewAsType(source, R.id.iv_false, "field 'mIvFalse'", ImageView.class);
    target.mEtBlank = Utils.findRequiredViewAsType(source, R.id.et_bank_filling, "field 'mEtBlank'", NoEmojiEdit.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checked before anything is cleared, so a repeated unbind throws instead of reaching the
    // already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipRefresh = null;
    target.mWvCheck = null;
    target.mPbLoad = null;
    target.mGvCheckSelect = null;
    target.mLlJudge = null;
    target.mLlTrue = null;
    target.mTvTrue = null;
    target.mIvTrue = null;
    target.mLlFalse = null;
    target.mTvFalse = null;
    target.mIvFalse = null;
    target.mEtBlank = null;

    // The anonymous listeners capture target, so they are removed here. If they stayed attached,
    // the views would keep the fragment reachable.
    trueClickView.setOnClickListener(null);
    trueClickView = null;
    falseClickView.setOnClickListener(null);
    falseClickView = null;

    this.target = null;
  }
}
