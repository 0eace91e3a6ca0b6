/*
 * The constructor looks up each of the summary's views in the given root, stores them in the
 * fragment's fields and reads one colour from that root's context; unbind releases the fragment
 * and nulls the same view fields, and can run only once per binding.
 */
package com.syverex.la.allaboutplay.liveplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

/**
 * Binds the summary's views and its highlight colour. unbind clears the views.
 */
public class LiveSummaryFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private LiveSummaryFragment target;

  @UiThread
  public LiveSummaryFragment_ViewBinding(LiveSummaryFragment target, View source) {
    // Kept so that unbind can reach the fragment's fields later.
    this.target = target;

    // findRequiredView throws when the id is absent from the root, naming the field in its
    // message, so the layout must contain every id below.
    target.mContentView = Utils.findRequiredView(source, R.id.live_summarize_content_ll, "field 'mContentView'");
    target.errorView = Utils.findRequiredView(source, R.id.live_summarize_error_rl, "field 'errorView'");
    // The AsType lookups also cast the found view to the given class and fail if it is of another
    // type.
    target.studyTimeTv = Utils.findRequiredViewAsType(source, R.id.live_summarize_study_time_tv, "field 'studyTimeTv'", TextView.class);
    target.talkAmountTv = Utils.findRequiredViewAsType(source, R.id.live_summarize_study_talk_tv, "field 'talkAmountTv'", TextView.class);
    target.askAmountTv = Utils.findRequiredViewAsType(source, R.id.live_summarize_study_ask_tv, "field 'askAmountTv'", TextView.class);
    target.rankingTv = Utils.findRequiredViewAsType(source, R.id.live_summarize_question_ranking_tv, "field 'rankingTv'", TextView.class);
    target.rightPercentTv = Utils.findRequiredViewAsType(source, R.id.live_summarize_question_right_percent_tv, "field 'rightPercentTv'", TextView.class);
    target.rightAmountTv = Utils.findRequiredViewAsType(source, R.id.live_summarize_question_right_amount_tv, "field 'rightAmountTv'", TextView.class);
    target.wrongAmountTv = Utils.findRequiredViewAsType(source, R.id.live_summarize_question_wrong_amount_tv, "field 'wrongAmountTv'", TextView.class);
    target.studyAmountTv = Utils.findRequiredViewAsType(source, R.id.live_summarize_study_amount_tv, "field 'studyAmountTv'", TextView.class);
    target.questionLayout = Utils.findRequiredView(source, R.id.live_summarize_question_rl, "field 'questionLayout'");
    target.percentPb = Utils.findRequiredViewAsType(source, R.id.live_summarize_question_right_percent_pb, "field 'percentPb'", ProgressBar.class);
    target.recommendLayout = Utils.findRequiredView(source, R.id.live_summarize_recommend_rl, "field 'recommendLayout'");
    // The recommendation list is looked up as a RecyclerView; its adapter is not set here.
    target.rcy = Utils.findRequiredViewAsType(source, R.id.live_summarize_recommend_rcy, "field 'rcy'", RecyclerView.class);
    target.addAll = Utils.findRequiredView(source, R.id.live_summarize_recommend_add_tv, "field 'addAll'");
    target.studyListTv = Utils.findRequiredView(source, R.id.live_summarize_recommend_to_study_list_tv, "field 'studyListTv'");
    target.systemOrTeacherTitleTv = Utils.findRequiredViewAsType(source, R.id.live_summarize_recommend_title_tv, "field 'systemOrTeacherTitleTv'", TextView.class);
    target.tryAgainBt = Utils.findRequiredViewAsType(source, R.id.live_summarize_try_again_bt, "field 'tryAgainBt'", Button.class);

    // The colour is read once, at bind time, from the root's context; as an int it is not reset by
    // unbind.
    target.mRedColor = ContextCompat.getColor(source.getContext(), R.color.color_fc213b);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSummaryFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field bound above is nulled so the fragment no longer holds the views after
    // unbind.
    target.mContentView = null;
    target.errorView = null;
    target.studyTimeTv = null;
    target.talkAmountTv = null;
    target.askAmountTv = null;
    target.rankingTv = null;
    target.rightPercentTv = null;
    target.rightAmountTv = null;
    target.wrongAmountTv = null;
    target.studyAmountTv = null;
    target.questionLayout = null;
    target.percentPb = null;
    target.recommendLayout = null;
    target.rcy = null;
    target.addAll = null;
    target.studyListTv = null;
    target.systemOrTeacherTitleTv = null;
    target.tryAgainBt = null;
  }
}
