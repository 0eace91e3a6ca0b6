/*
 * Wires an AnswerView to its inflated children in the form of ButterKnife's generated bindings.
 * The constructor finds each required child by id, assigns it to the target's fields, routes
 * clicks on eight ids to onButtonClicked, and resolves three colors and one string from the
 * source's resources and theme. It keeps every clicked view so that unbind() can detach the
 * listeners, null the target's view fields and then refuse a second call.
 */
package com.syverex.la.livepage;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.widget.FocusableTextView;

public class AnswerView_ViewBinding<T extends AnswerView> implements Unbinder {
  /**
   * Non-null from construction until unbind(), which sets it to null to mark the bindings as
   * cleared.
   */
  protected T target;

  /**
   * These references are kept only so that unbind() can remove their click listeners.
   */
  private View expandButton;
  private View answerAButton;
  private View answerBButton;
  private View answerCButton;
  private View answerDButton;
  private View viewAnswerButton;
  private View submitButton;
  private View closeButton;

  /**
   * Must run on the UI thread after the layout has been inflated into source. A missing id makes
   * Utils.findRequiredView throw, and the quoted description names the field or method in that
   * error.
   */
  @UiThread
  public AnswerView_ViewBinding(final T target, View source) {
    this.target = target;


      target.mQuestionAwardView = Utils.findRequiredViewAsType(source, R.id.question_award,"field 'mQuestionAwardView'",TextView.class);

      target.mRollDownTipView = Utils.findRequiredView(source, R.id.hide_hint, "field 'mRollDownTipView'");
      target.mSubmitResultView = Utils.findRequiredViewAsType(source, R.id.submitted_result, "field 'mSubmitResultView'", TextView.class);
      target.mAnswerOptionsGroup = Utils.findRequiredView(source, R.id.answer_options_group, "field 'mAnswerOptionsGroup'");
      View view;
      view = Utils.findRequiredView(source, R.id.expand, "field 'mExpandView' and method 'onButtonClicked'");
      // castView checks the view already found against ImageView, so one lookup serves both the
      // field and the click handler.
      target.mExpandView = Utils.castView(view, R.id.expand, "field 'mExpandView'", ImageView.class);
      expandButton = view;
      // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
      // handled, so a fast double tap does not run onButtonClicked twice. Each listener passes on
      // the clicked view so that onButtonClicked can switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onButtonClicked(v);
          }
      });
      target.mResultGroup = Utils.findRequiredView(source, R.id.the_answers, "field 'mResultGroup'");
      target.mRightAnswerView = Utils.findRequiredViewAsType(source, R.id.right_answer, "field 'mRightAnswerView'", TextView.class);
      target.mAnswerStatsView = Utils.findRequiredViewAsType(source, R.id.answer_stats, "field 'mAnswerStatsView'", TextView.class);
      target.mEncourageView = Utils.findRequiredViewAsType(source, R.id.encourage, "field 'mEncourageView'", FocusableTextView.class);
      // The four option views get a listener here and are looked up again below to build the list.
      view = Utils.findRequiredView(source, R.id.answer_a, "method 'onButtonClicked'");
      answerAButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onButtonClicked(v);
          }
      });
      view = Utils.findRequiredView(source, R.id.answer_b, "method 'onButtonClicked'");
      answerBButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onButtonClicked(v);
          }
      });
      view = Utils.findRequiredView(source, R.id.answer_c, "method 'onButtonClicked'");
      answerCButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onButtonClicked(v);
          }
      });
      view = Utils.findRequiredView(source, R.id.answer_d, "method 'onButtonClicked'");
      answerDButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onButtonClicked(v);
          }
      });
      view = Utils.findRequiredView(source, R.id.view_answer, "method 'onButtonClicked'");
      viewAnswerButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onButtonClicked(v);
          }
      });
      view = Utils.findRequiredView(source, R.id.submit_answer, "method 'onButtonClicked'");
      submitButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onButtonClicked(v);
          }
      });
      view = Utils.findRequiredView(source, R.id.close, "method 'onButtonClicked'");
      closeButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onButtonClicked(v);
          }
      });
      // The list order A, B, C, D is what lets AnswerView map choice n to index n - 1.
      target.mAnswerViews = Utils.listOf(
              Utils.findRequiredViewAsType(source, R.id.answer_a, "field 'mAnswerViews'", TextView.class),
              Utils.findRequiredViewAsType(source, R.id.answer_b, "field 'mAnswerViews'", TextView.class),
              Utils.findRequiredViewAsType(source, R.id.answer_c, "field 'mAnswerViews'", TextView.class),
              Utils.findRequiredViewAsType(source, R.id.answer_d, "field 'mAnswerViews'", TextView.class));

      // Colors are resolved with the source context's theme, so colors that depend on the theme
      // follow the host's theme.
      Context context = source.getContext();
      Resources res = context.getResources();
      Resources.Theme theme = context.getTheme();

      target.mGreenColor = Utils.getColor(res, theme, R.color.color_6eb92b);
      target.mRedColor = Utils.getColor(res, theme, R.color.color_ff5600);
      target.mHighlightColor = Utils.getColor(res, theme, R.color.color_eb892a);
      target.mFormatterRightAnswer = res.getString(R.string.str_right_answer);



  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here rather than failing on the button fields that were already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this the target's view fields are null, so any AnswerView method that touches them
      // would fail.
      target.mQuestionAwardView = null;
      target.mRollDownTipView = null;
      target.mSubmitResultView = null;
      target.mAnswerOptionsGroup = null;
      target.mExpandView = null;
      target.mResultGroup = null;
      target.mRightAnswerView = null;
      target.mAnswerStatsView = null;
      target.mEncourageView = null;
      target.mAnswerViews = null;

      // Clearing the listeners stops clicks on views that may outlive the binding from reaching
      // the target.
      expandButton.setOnClickListener(null);
      expandButton = null;
      answerAButton.setOnClickListener(null);
      answerAButton = null;
      answerBButton.setOnClickListener(null);
      answerBButton = null;
      answerCButton.setOnClickListener(null);
      answerCButton = null;
      answerDButton.setOnClickListener(null);
      answerDButton = null;
      viewAnswerButton.setOnClickListener(null);
      viewAnswerButton = null;
      submitButton.setOnClickListener(null);
      submitButton = null;
      closeButton.setOnClickListener(null);
      closeButton = null;


    // Marks the binding as cleared for the check above.
    this.target = null;
  }
}
