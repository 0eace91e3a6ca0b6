/*
 * Static helpers that write schoolwork detail state into TextViews: progress counts, colours and
 * action labels. Each binder picks an orange in-progress style or a green done style from the
 * counts or status it is given, and chooses "go", "continue" or make-up variants of the action
 * label. Paper counts are rendered as HTML through setHtmlText, and the annotation count as a
 * styled span; the class holds no state.
 */
package com.syverex.la.schoolwork.detail;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.SchoolWorkDetailAssistEntity;

public class SchoolWorkDetailViewBinder {

    public static void bindPaperNums(Context context, String papetStatus, TextView answerNumText,
                                     String answeredNumText, String totalNumText, String endTime) {
        // The status must not be null, since a switch on a null String throws
        // NullPointerException; any status other than "0", "1" or "2" leaves the text unchanged.
        switch (papetStatus) {
            // Status "0" shows the total as "0" in orange, "1" shows the real total in orange, and
            // "2" shows the real total in green.
            case "0":
                // Masking with 0xffffff drops the alpha byte, so the format argument holds only
                // the RGB part of the colour.
                setHtmlText(answerNumText, context.getString(R.string.str_paper_nums_available,
                        answeredNumText, ContextCompat.getColor(context, R.color.color_ffff9600) & 0xffffff, "0", endTime));
                break;
            case "1":
                setHtmlText(answerNumText, context.getString(R.string.str_paper_nums_available,
                        answeredNumText, ContextCompat.getColor(context, R.color.color_ffff9600) & 0xffffff, totalNumText, endTime));
                break;
            case "2":
                setHtmlText(answerNumText, context.getString(R.string.str_paper_nums_available,
                        answeredNumText, ContextCompat.getColor(context, R.color.color_6eb92b) & 0xffffff, totalNumText, endTime));
                break;
        }
    }

    private static void setHtmlText(TextView answerNumText,String htmlText) {
        // On API 24 and up the overload with a mode flag is used in legacy mode; older releases
        // only offer the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            answerNumText.setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY));
        } else {
            answerNumText.setText(Html.fromHtml(htmlText));
        }
    }


    public static void bindListenQuestions(Context context, boolean isMakeUp, String endtime,
                                           TextView totalText, TextView finishNowText, TextView finishGoAndMakeUpText,
                                           String finishNowNum, String finishTotalNum) {
        totalText.setText(context.getString(R.string.str_detail_questions_total, finishTotalNum));
        finishNowText.setText(context.getString(R.string.str_detail_questions_finish_notify, finishNowNum));
        // Both counts go through parseIntSafe, so empty or non-numeric values count as 0, and with
        // both empty 0 >= 0 marks the list finished. Example: "3" of "5" is unfinished, "5" of "5"
        // is finished.
        boolean isFinished = (parseIntSafe(finishNowNum) >= parseIntSafe(finishTotalNum));
        if (isFinished) { // 如果已经完成
            finishNowText.setTextColor(ContextCompat.getColor(context, R.color.color_6eb92b));
            finishGoAndMakeUpText.setTextColor(ContextCompat.getColor(context, R.color.color_6eb92b));
            finishGoAndMakeUpText.setText(R.string.str_detail_questions_look);
        } else { // 未完成
            finishNowText.setTextColor(ContextCompat.getColor(context, R.color.color_ffff9600));
            finishGoAndMakeUpText.setTextColor(ContextCompat.getColor(context, R.color.color_ffff9600));
            // NumberUtils.toInt also yields 0 for text it cannot parse, so only a positive count
            // picks a "continue" label.
            if (!TextUtils.isEmpty(finishNowNum) && org.apache.commons.lang3.math.NumberUtils.toInt(finishNowNum) > 0) { // 如果已经做了至少 1 道题
                // isMakeUp swaps in the make-up variant of each label.
                finishGoAndMakeUpText.setText(isMakeUp ?
                        R.string.str_detail_questions_makeup_continue : R.string.str_detail_questions_continue);
            } else { // 还没有开始作答
                finishGoAndMakeUpText.setText(isMakeUp ?
                        R.string.str_detail_questions_makeup : R.string.str_detail_questions_go);
            }
        }
    }

    /**
     * Returns 0 for null, empty or non-numeric input, since Integer.parseInt throws
     * NumberFormatException for each and the catch keeps the default.
     */
    private static int parseIntSafe(String num) {
        int result = 0;
        try {
            result = Integer.parseInt(num);
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Does nothing for a null question. The labels follow three states: all questions answered
     * with grading complete gives green "look"; all answered but grading incomplete gives orange
     * grading labels, "continue" once grading has started; otherwise orange answering labels,
     * "continue" once answering has started. isOverDue switches to the make-up label in both
     * orange states.
     */
    static void bindQuestionStatus(Context context, SchoolWorkDetailAssistEntity.Question question, TextView totleText, TextView finishText, TextView totalObjectiveText, TextView subjectiveFinishText, TextView actionText) {
        if (question == null) {
            return;
        }
        totleText.setText(context.getString(R.string.str_detail_questions_total, question.totalQuestionNum));
        // The finished count comes from getAnsweredNum on the question, not from a stored count
        // string.
        finishText.setText(context.getString(R.string.str_detail_questions_finish_notify2, String.valueOf(question.getAnsweredNum())));
        subjectiveFinishText.setText(context.getString(R.string.str_detail_objective_finish_notify, question.finishSubjectiveNum));
        totalObjectiveText.setText(context.getString(R.string.str_detail_questions_total, question.totalSubjectiveNum));
        if (question.hasAllQuestionsAnswered()) {
            if (question.hasGradeComplete()) {
                finishText.setTextColor(ContextCompat.getColor(context, R.color.color_6eb92b));
                actionText.setTextColor(ContextCompat.getColor(context, R.color.color_6eb92b));
                subjectiveFinishText.setTextColor(ContextCompat.getColor(context, R.color.color_6eb92b));
                actionText.setText(R.string.str_detail_questions_look);
            } else {
                boolean isGrade = question.hasGradeStarted();
                finishText.setTextColor(ContextCompat.getColor(context, R.color.color_ffff9600));
                actionText.setTextColor(ContextCompat.getColor(context, R.color.color_ffff9600));
                subjectiveFinishText.setTextColor(ContextCompat.getColor(context, R.color.color_ffff9600));
                if (isGrade) {
                    actionText.setText(question.isOverDue ? R.string.str_detail_objective_makeup_grade_continue : R.string.str_detail_objective_continue);
                } else {
                    actionText.setText(question.isOverDue ? R.string.str_detail_objective_makeup_grade_go : R.string.str_detail_objective_go);
                }
            }
        } else {
            boolean mHasStartAnswerQuestion = question.hasAnswerStarted();
            finishText.setTextColor(ContextCompat.getColor(context, R.color.color_ffff9600));
            actionText.setTextColor(ContextCompat.getColor(context, R.color.color_ffff9600));
            subjectiveFinishText.setTextColor(ContextCompat.getColor(context, R.color.color_ffff9600));
            if (mHasStartAnswerQuestion) { // 如果已经做了至少 1 道题
                actionText.setText(question.isOverDue ?
                        R.string.str_detail_questions_makeup_continue : R.string.str_detail_questions_continue);
            } else { // 还没有开始作答
                actionText.setText(question.isOverDue ?
                        R.string.str_detail_questions_makeup : R.string.str_detail_questions_go);
            }
        }
    }

    public static void bindPostilCount(Context context, SchoolWorkDetailAssistEntity.Question question, TextView postil) {
        // question must be non-null, since hasPostil is read without a check.
        if (!question.hasPostil) {
            postil.setVisibility(View.GONE);
        } else {
            postil.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder(context.getString(R.string.has_placeholder_num_postil,question.subjectiveLabelTotalNum));
            // The unread part is added only when the unread count is non-zero, after a comma, and
            // the colour span covers that whole part and nothing before it.
            if (question.subjectiveLabelUnreadNum != 0) {
                builder.append(",");
                String s = context.getString(R.string.has_placeholder_num_postil_not_look,question.subjectiveLabelUnreadNum);
                SpannableString spannableString=new SpannableString(s);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_FF6957)),0,s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(spannableString);
            }
            postil.setText(builder);
        }
    }
}
