/*
 * ButterKnife binding for the chapter header holder. The constructor finds each required view in
 * the header layout, stores it in the holder's fields and forwards debounced clicks on the record
 * text to target.onClick. unbind clears those fields and the listener. A missing or wrongly typed
 * view makes the constructor throw an error that names the field.
 */
package com.syverex.la.training.modules.chapterselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syverex.la.framework.view.widget.CircleProgressView;
import com.valvotro.opencourse.R;

public class ChapterSelectActivity$HeaderViewHolder_ViewBinding<T extends ChapterSelectActivity.HeaderViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can still detach the click listener after the holder's field is
   * nulled.
   */
  private View viewHeadFunRecord;

  @UiThread
  public ChapterSelectActivity$HeaderViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.challenge_head_cpv, "field 'mCircleProgressView'", CircleProgressView.class);
    target.mTvHeadCost = Utils.findRequiredViewAsType(source, R.id.challenge_head_tv_cost_content, "field 'mTvHeadCost'", TextView.class);
    target.mTvHeadAnswerNum = Utils.findRequiredViewAsType(source, R.id.challenge_head_tv_answer_num_content, "field 'mTvHeadAnswerNum'", TextView.class);
    target.mTvHeadAnswerRightNum = Utils.findRequiredViewAsType(source, R.id.challenge_head_tv_answer_answer_right_num_content, "field 'mTvHeadAnswerRightNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.challenge_head_tv_record, "field 'mTvHeadFunRecord' and method 'onClick'");
    target.mTvHeadFunRecord = Utils.castView(view, R.id.challenge_head_tv_record, "field 'mTvHeadFunRecord'", TextView.class);
    viewHeadFunRecord = view;
    // Debouncing ignores further clicks until a posted reset runs on the main thread, so rapid
    // repeated taps are handled only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewHeadFunRecordSpacing = Utils.findRequiredView(source, R.id.challenge_head_tv_record_spacing, "field 'mViewHeadFunRecordSpacing'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCircleProgressView = null;
    target.mTvHeadCost = null;
    target.mTvHeadAnswerNum = null;
    target.mTvHeadAnswerRightNum = null;
    target.mTvHeadFunRecord = null;
    target.mViewHeadFunRecordSpacing = null;

    viewHeadFunRecord.setOnClickListener(null);
    viewHeadFunRecord = null;

    this.target = null;
  }
}
