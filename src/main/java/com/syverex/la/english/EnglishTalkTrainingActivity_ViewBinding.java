/*
 * Binds the training home screen's views into the activity's fields and wires its four clickable
 * entries to the activity's onClick, then undoes both on unbind. Each clickable view is kept in a
 * private field so unbind can remove its listener after the activity's fields are set to null. The
 * ring, the three count labels, the refresh view and the train-day views are bound without
 * listeners. Every lookup is required, so the layout must contain all eleven ids.
 */
package com.syverex.la.english;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syverex.la.framework.view.widget.PercentAnimCircleProgressView;
import com.valvotro.opencourse.R;

import la.syverex.ui.pullrefresh.IRefreshView;

public class EnglishTalkTrainingActivity_ViewBinding<T extends EnglishTalkTrainingActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener; the three fields below serve the same purpose for
   * the other entries.
   */
  private View challengeView;

  private View goListView;

  private View goTrueView;

  private View everyDayClickView;

  @UiThread
  public EnglishTalkTrainingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the activity field, kept for unbind,
    // then given a listener.
    View view;
    target.cpvEnglishTrainingProgress = Utils.findRequiredViewAsType(source, R.id.cpv_english_training_progress, "field 'cpvEnglishTrainingProgress'", PercentAnimCircleProgressView.class);
    target.tvTrainingNum = Utils.findRequiredViewAsType(source, R.id.tv_training_num, "field 'tvTrainingNum'", TextView.class);
    target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tvAnswerNum'", TextView.class);
    target.tvCorrectNum = Utils.findRequiredViewAsType(source, R.id.tv_correct_num, "field 'tvCorrectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_english_talk_training_to_challege, "field 'llEnglishTalkTrainingToChallege' and method 'onClick'");
    target.llEnglishTalkTrainingToChallege = Utils.castView(view, R.id.ll_english_talk_training_to_challege, "field 'llEnglishTalkTrainingToChallege'", LinearLayout.class);
    challengeView = view;
    // The debouncing listener drops rapid repeat taps, so one tap starts one screen. Every entry
    // forwards the tapped view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_english_talk_go_list, "field 'llEnglishTalkGoList' and method 'onClick'");
    target.llEnglishTalkGoList = Utils.castView(view, R.id.ll_english_talk_go_list, "field 'llEnglishTalkGoList'", LinearLayout.class);
    goListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_english_talk_go_true, "field 'llEnglishTalkGoTrue' and method 'onClick'");
    target.llEnglishTalkGoTrue = Utils.castView(view, R.id.ll_english_talk_go_true, "field 'llEnglishTalkGoTrue'", LinearLayout.class);
    goTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", IRefreshView.class);
    // Stored as a plain View, so no type check is made for this id.
    target.trainDayView = Utils.findRequiredView(source,R.id.trainDayView,"field 'trainDayView'");
    target.trainDayTv = Utils.findRequiredViewAsType(source,R.id.trainDayTv,"field 'trainDayTv'",TextView.class);
    view = Utils.findRequiredView(source,R.id.everyDayView,"field 'everyDayView' and method 'onClick'");
    target.everyDayView = view;
    everyDayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, as the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the activity's null checks, as in showTrainDay, see that the views
    // are gone.
    target.cpvEnglishTrainingProgress = null;
    target.tvTrainingNum = null;
    target.tvAnswerNum = null;
    target.tvCorrectNum = null;
    target.llEnglishTalkTrainingToChallege = null;
    target.llEnglishTalkGoList = null;
    target.llEnglishTalkGoTrue = null;
    target.refreshView = null;
    target.trainDayView = null;
    target.trainDayTv = null;
    target.everyDayView = null;

    // Listeners are removed after the fields are cleared, using the private references kept at
    // bind time.
    challengeView.setOnClickListener(null);
    this.challengeView = null;
    goListView.setOnClickListener(null);
    this.goListView = null;
    goTrueView.setOnClickListener(null);
    this.goTrueView = null;
    this.everyDayClickView.setOnClickListener(null);
    this.everyDayClickView = null;
    this.target = null;
  }
}
