/*
 * Shows one live-room quiz question as a panel with choices A to D, a view-answer option, submit,
 * expand and close buttons, and result text. Callers drive it through showQuestion,
 * showSubmitResult, showNoAnswer, showResult, showCorrectResult and hide, which switch between
 * three child groups; clicks arrive through onButtonClicked and reach the host through
 * OnAnsweringEventListener. selectedChoice and submittedChoice share one encoding: -1 for none, 0
 * for the view-answer option, and 1 to 4 for the choices. The expand button slides the whole panel
 * down with translationY and back again.
 */
package com.syverex.la.livepage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.kernal.util.text.StringUtils2;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.QuestionAnswerEntity;
import com.valvotro.opencourse.ui.widget.FocusableTextView;

import java.util.List;
import java.util.TimerTask;

/**
 * 直播间答题视图
 */
public class AnswerView extends ConstraintLayout {
    private final Context context;

    /**
     * The id of the question on screen: showQuestion ignores a repeat of it, and the listener
     * callbacks pass it back.
     */
    private String questionId;

    private String questionAward;

    public AnswerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflation has to come before ButterKnife.bind below, which finds the children by id and
        // throws if any is missing.
        LayoutInflater.from(context).inflate(R.layout.merge_answer_view, this);
        setBackground(null);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Being clickable makes the panel consume touches, so taps on its empty areas do not reach
        // views behind it.
        setClickable(true);

        ButterKnife.bind(this);
    }

    public AnswerView(Context context) {
        this(context, null);
    }


    public void setQuestionAward(String questionAward) {
        this.questionAward = questionAward;
        if(mQuestionAwardView != null) {
            mQuestionAwardView.setText(questionAward);
            // TextUtils.isEmpty treats null as empty, so a null or blank award hides the label.
            mQuestionAwardView.setVisibility(TextUtils.isEmpty(questionAward) ? GONE : VISIBLE);
        }
    }

    private AnswerView.OnAnsweringEventListener listener;

    public void setOnAnsweringEventListener(AnswerView.OnAnsweringEventListener listener) {
        this.listener = listener;
    }

    /**
     * The order matters: index i holds choice i + 1, and selectAnswer relies on that.
     */
    @BindViews({R.id.answer_a, R.id.answer_b, R.id.answer_c, R.id.answer_d})
    List<TextView> mAnswerViews;

    @BindView(R.id.question_award)
    TextView mQuestionAwardView;
    @BindView(R.id.hide_hint)
    View mRollDownTipView;
    @BindView(R.id.submitted_result)
    TextView mSubmitResultView;
    @BindView(R.id.answer_options_group)
    View mAnswerOptionsGroup;
    @BindView(R.id.expand)
    ImageView mExpandView;

    @BindView(R.id.the_answers)
    View mResultGroup;
    @BindView(R.id.right_answer)
    TextView mRightAnswerView;
    @BindView(R.id.answer_stats)
    TextView mAnswerStatsView;
    @BindView(R.id.encourage)
    FocusableTextView mEncourageView;

    @BindColor(R.color.color_6eb92b)
    int mGreenColor;
    @BindColor(R.color.color_ff5600)
    int mRedColor;
    @BindColor(R.color.color_eb892a)
    int mHighlightColor;
    @BindString(R.string.str_right_answer)
    String mFormatterRightAnswer;

    @OnClick({R.id.answer_a, R.id.answer_b, R.id.answer_c, R.id.answer_d,
            R.id.view_answer, R.id.submit_answer, R.id.expand, R.id.close})
    public void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.expand:
                // The expand button's selected state doubles as the toggle flag; expand sets it
                // and collapse clears it.
                if (!mExpandView.isSelected()) {
                    expand();
                } else {
                    collapse();
                }
                break;
            case R.id.close:
                close();
                break;
            case R.id.view_answer:
                viewAnswer();
                break;
            case R.id.submit_answer:
                submitAnswer(getSelectedAnswer());
                break;
            case R.id.answer_a:
                selectAnswer(1);
                break;
            case R.id.answer_b:
                selectAnswer(2);
                break;
            case R.id.answer_c:
                selectAnswer(3);
                break;
            case R.id.answer_d:
                selectAnswer(4);
                break;
        }
    }

    private void close() {
        hide();
        AnalyticsEvents.trackLiveroomClickClose(context);
    }

    private void expand() {
        mExpandView.setSelected(true);
        // Cancelling first stops a collapse that is still running. The view's ViewPropertyAnimator
        // is shared, so setListener here also replaces any listener that collapse installed.
        animate().cancel();
        animate().translationY(getViewTranslateY()).setListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                ((TransitionDrawable) mExpandView.getDrawable()).startTransition(300);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                hideRollDownTip();
            }
        });
    }

    /**
     * This uses measured heights, so it only gives a sensible offset after a layout pass. Example:
     * a 400 px panel, a visible 40 px hint and a 60 px expand button give 400 - 40 - 60 = 300,
     * which leaves a 100 px strip on screen; with the hint gone the offset is 340.
     */
    private int getViewTranslateY() {
        int tipHeight = mRollDownTipView.getVisibility() == VISIBLE ? mRollDownTipView.getMeasuredHeight() : 0;
        return getMeasuredHeight() - tipHeight - mExpandView.getMeasuredHeight();
    }

    private void collapse() {
        mExpandView.setSelected(false);
        animate().cancel();
        animate().translationY(0).setListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                ((TransitionDrawable) mExpandView.getDrawable()).reverseTransition(300);
            }
        });
    }

    /**
     * True whenever the panel is shifted down, which is the state expand() leaves it in.
     */
    private boolean isCollapsed() {
        return getTranslationY() > 0;
    }

    /**
     * -1 means nothing is picked, 0 the view-answer option, and 1 to 4 an option. It is updated on
     * every pick and on every submit.
     */
    private int selectedChoice = -1;

    private void submitAnswer(int selectedChoice) {
        this.selectedChoice = selectedChoice;
        // When nothing is picked the user sees a toast, and neither analytics nor the listener is
        // called. A value of 0, left by viewAnswer, passes this check.
        if (this.selectedChoice == -1) {
            ToastUtil.show(context, R.string.str_live_can_not_submit, Toast.LENGTH_SHORT);
            return;
        }
        AnalyticsEvents.trackLiveroomClickSubmit(context);
        if (listener != null) {
            listener.onSubmitAnswer(questionId, this.selectedChoice);
        }
    }

    private void viewAnswer() {
        // Choice 0 clears every option highlight, because no index equals -1. It records the
        // view-answer option without logging a choice event.
        selectAnswer(0);
        AnalyticsEvents.trackLiveroomClickCanNot(context);
        if (listener != null)
            listener.onViewAnswer(questionId);
    }

    private void selectAnswer(int selectedChoice) {
        this.selectedChoice = selectedChoice;
        for (int i = 0; i < mAnswerViews.size(); i++) {
            TextView view = mAnswerViews.get(i);
            // Example: choice 3 highlights index 2, the C option. Both -1 and 0 match no index, so
            // they clear all highlights.
            if (i == selectedChoice - 1) {
                view.setSelected(true);
                view.setBackgroundResource(R.drawable.bg_color_6eb92b_oval);
            } else {
                view.setSelected(false);
                view.setBackgroundResource(R.drawable.bg_color_eeeee);
            }
        }
        if (selectedChoice > 0) {
            AnalyticsEvents.trackLiveroomClickChoice(context);
        }
    }

    private int getSelectedAnswer() {
        return selectedChoice;
    }

    /**
     * The last choice passed to showSubmitResult, in the same encoding as selectedChoice. It picks
     * the message in showResult and decides whether showNoAnswer acts.
     */
    private int submittedChoice = -1;

    void showQuestion(String questionId) {
        // A repeated id leaves the current selection and state alone. The field starts out null,
        // so a null id on the first call is ignored as well.
        if (TextUtils.equals(this.questionId, questionId)) return;
        resetState();
        this.questionId = questionId;
        ensureVisible();
        mAnswerOptionsGroup.setVisibility(VISIBLE);
        mSubmitResultView.setVisibility(GONE);
        mResultGroup.setVisibility(GONE);
        selectAnswer(-1);
        showRollDownTip();
    }

    private void ensureVisible() {
        setVisibility(VISIBLE);
        // A panel left slid down is brought back up so the new content can be seen.
        if (isCollapsed()) {
            collapse();
        }
    }

    private void resetState() {
        this.submittedChoice = -1;
        this.selectedChoice = -1;
    }

    void showResult(Pair<String, Float> choiceAndPercent, QuestionAnswerEntity question) {
        showResultGroup();

        // choiceAndPercent.first is the correct choice label and .second its percentage. The
        // highlight spans offsets 5 to 6, a single character, so it relies on the format string
        // placing the label there.
        mRightAnswerView.setText(StringUtils2.colorRange(String.format(mFormatterRightAnswer, choiceAndPercent.first), mHighlightColor, 5, 6));

        String stats = context.getString(R.string.liveplay_formatter_right_stats, choiceAndPercent.second);
        mAnswerStatsView.setText(StringUtils2.colorRange(stats, mHighlightColor, 6, stats.length()));

        // -1 means nothing was submitted and 0 means the view-answer option was submitted; only 1
        // to 4 are compared with the correct answer.
        if (submittedChoice == -1) {
            mEncourageView.setText(R.string.str_live_question_no_answer);
        } else if (submittedChoice == 0) {
            mEncourageView.setText(R.string.liveplay_result_select_view_answer);
        } else if (question.getCorrectAnswer() == submittedChoice) {
            // The text shows 100 minus the truncated percentage: a second of 37.8 gives intValue
            // 37 and the text "63%".
            String format = String.format(context.getString(R.string.str_live_question_right), String.valueOf(100 - choiceAndPercent.second.intValue()).concat("%"));
            mEncourageView.setText(StringUtils2.colorRange(format, mGreenColor, 0, 7));
        } else {
            // For a wrong choice, the submitted label, for example "B" for 2, goes into the
            // message, and the first six characters turn red.
            mEncourageView.setText(StringUtils2.colorRange(context.getString(R.string.str_live_question_wrong, choiceLabel(submittedChoice)), mRedColor, 0, 6));
        }
    }

    /**
     * Unlike showResult, this ignores submittedChoice and always shows the right-answer message
     * with the award appended. For example, correctPercent 25.0 and awards 10 put "75%" and "10"
     * into the two format strings. correctPercent is unboxed, so it must not be null.
     */
    void showCorrectResult(Float correctPercent, int awards) {
        showResultGroup();
        mEncourageView.setVisibility(VISIBLE);
        String format = String.format(context.getString(R.string.str_live_question_right), String.valueOf(100 - correctPercent.intValue()).concat("%"));
        mEncourageView.setText(StringUtils2.colorRange(format.concat(String.format(context.getString(R.string.str_live_get_k), String.valueOf(awards))), mGreenColor, 0, 6));
    }


    private void showResultGroup() {
        ensureVisible();
        mResultGroup.setVisibility(VISIBLE);
        mAnswerOptionsGroup.setVisibility(GONE);
        mSubmitResultView.setVisibility(GONE);
    }

    /**
     * Stores the choice as submittedChoice so that a later showResult or showNoAnswer reflects it,
     * then shows the confirmation in place of the options.
     */
    void showSubmitResult(String question, int choice) {
        Log.d("AnswerView", "show submit result: " + question + ", " + choice);
        submittedChoice = choice;
        String submittedTxt = String.format(context.getString(R.string.str_live_question_choice_complete), choiceLabel(submittedChoice));
        // The highlight runs from offset 5 up to the first full-width comma in the formatted text.
        mSubmitResultView.setText(StringUtils2.colorRange(submittedTxt, mHighlightColor, 5, submittedTxt.indexOf("，")));
        ensureVisible();
        mSubmitResultView.setVisibility(VISIBLE);
        mResultGroup.setVisibility(GONE);
        mAnswerOptionsGroup.setVisibility(GONE);
    }

    void showNoAnswer() {
        // This acts only when nothing was submitted, so a submit confirmation already on screen
        // stays there.
        if (submittedChoice == -1) {
            ensureVisible();
            mSubmitResultView.setText(context.getString(R.string.str_live_question_no_answer));
            mSubmitResultView.setVisibility(VISIBLE);
            mAnswerOptionsGroup.setVisibility(GONE);
            mResultGroup.setVisibility(GONE);
        }

    }

    void hide() {
        // Only a visible panel changes; an invisible one stays invisible instead of becoming gone.
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
    }

    // 隐藏提示
    private Runnable hideTipTask;

    // 显示可隐藏(向下滑)提示
    private void showRollDownTip() {
        // The preference flag persists, so the hint is shown at most once for as long as the
        // stored preferences last, not once per question.
        boolean isShow = PrefsFacade.getBoolean("show_hiding_answer_view_tip", false);
        if (!isShow) {
            PrefsFacade.putObject("show_hiding_answer_view_tip", Boolean.valueOf(true));
            mRollDownTipView.setVisibility(VISIBLE);
            if (this.hideTipTask == null) {
                // The TimerTask serves only as a Runnable here. It is posted to this view's
                // message queue, not scheduled on a Timer, and it is reused across calls.
                this.hideTipTask = new TimerTask() {
                    @Override
                    public void run() {
                        hideRollDownTip();
                    }
                };
            }
            // Removing the task before posting it keeps a single pending hide, due 10000 ms after
            // the latest showing.
            removeCallbacks(this.hideTipTask);
            postDelayed(this.hideTipTask, 10000);
        } else {
            mRollDownTipView.setVisibility(GONE);
        }

    }

    private void hideRollDownTip() {
        // expand's animation end also calls this, which hides the hint early.
        mRollDownTipView.setVisibility(GONE);
        mRollDownTipView.removeCallbacks(hideTipTask);
    }

    /**
     * Maps 1 to 4 to A to D; any other value, including 0 and -1, returns the fallback label.
     */
    private String choiceLabel(int choice) {
        switch (choice) {
            case 1:
                return "A";
            case 2:
                return "B";
            case 3:
                return "C";
            case 4:
                return "D";
            default:
                return "我不会";
        }

    }

    /**
     * The host implements this. Both callbacks receive the id from the latest showQuestion, which
     * is null before any question has been shown.
     */
    public interface OnAnsweringEventListener {

        void onViewAnswer(String questionId);

        void onSubmitAnswer(String questionId, @IntRange(from = 1L, to = 4L) int selectedAnswer);
    }
}
