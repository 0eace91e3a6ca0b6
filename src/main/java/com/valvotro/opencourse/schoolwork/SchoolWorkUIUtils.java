/*
 * Static helpers that fill the shared parts of a homework list item: a subject label coloured by
 * subject code, the deadline text and its colour, a row of type tags, the correction status icon
 * and the answered and total question counts. Each writes straight into the views it is given and
 * keeps no state. setSchoolWorkAbortTime returns a color resource id for the rest of the item's
 * text, which a caller can pass on, for example as mColor to setSchoolWorkTypeTag.
 * setSchoolWorkFinishQuestions returns the answering state code.
 */
package com.valvotro.opencourse.schoolwork;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.SchoolWorkDetailAssistEntity;
import com.valvotro.opencourse.entity.SchoolWorkTime;
import com.valvotro.opencourse.utils.TimeUtils;

import java.util.List;

/**
 * function:在线作业列表项公用部分的UI处理
 */

public class SchoolWorkUIUtils {

    /**
     * 各科目的标识
     *
     * @param tvSubject   标识View
     * @param name        科目名称
     * @param subjectCode 科目id
     */
    public static void setSchoolWorkSubject(TextView tvSubject, String name, String subjectCode) {
        tvSubject.setText(name);
        // A null or empty code gets the "other" background before the switch, since switching on a
        // null String throws NullPointerException.
        if (TextUtils.isEmpty(subjectCode)) {
            tvSubject.setBackgroundResource(R.drawable.bg_shape_subject_other);
        } else {
            switch (subjectCode) {
                case "1":
                    tvSubject.setBackgroundResource(R.drawable.bg_shape_subject_chinese);
                    break;
                case "2":
                    tvSubject.setBackgroundResource(R.drawable.bg_shape_subject_math);
                    break;
                case "3":
                    tvSubject.setBackgroundResource(R.drawable.bg_shape_subject_english);
                    break;
                case "4":
                    tvSubject.setBackgroundResource(R.drawable.bg_shape_subject_physics);
                    break;
                case "5":
                    tvSubject.setBackgroundResource(R.drawable.bg_shape_subject_chemistry);
                    break;
                case "6":
                    tvSubject.setBackgroundResource(R.drawable.bg_shape_subject_biology);
                    break;
                case "7":
                    tvSubject.setBackgroundResource(R.drawable.bg_shape_subject_politics);
                    break;
                case "8":
                    tvSubject.setBackgroundResource(R.drawable.bg_shape_subject_history);
                    break;
                case "9":
                    tvSubject.setBackgroundResource(R.drawable.bg_shape_subject_geography);
                    break;
                case "10":
                    tvSubject.setBackgroundResource(R.drawable.bg_shape_subject_science);
                    break;
                // "11" and any code outside "1" to "11" both use the "other" background.
                case "11":
                    tvSubject.setBackgroundResource(R.drawable.bg_shape_subject_other);
                    break;
                default:
                    tvSubject.setBackgroundResource(R.drawable.bg_shape_subject_other);
                    break;
            }
        }
    }

    /**
     * 处理截止时间的显示(已完成的和待完成的字体颜色一样)本方法还处理了本项所用的字体颜色问题
     *
     * @param mContext     上下文Context
     * @param isCompFinish 是否已完成
     * @param tvAbortTime  时间控件
     * @param mNowTime     系统当前时间
     * @param mCloseTime   作业截止时间
     * @return 本项的所有字体显示时，所用颜色
     */
    public static int setSchoolWorkAbortTime(Context mContext, boolean isCompFinish, TextView tvAbortTime, String mNowTime, String mCloseTime) {
        // Returned as is when the homework is finished or the time code is neither 1 nor 2; only
        // codes 1 and 2 for unfinished homework replace it with the colour used for the deadline
        // text.
        int colorForItemFont = R.color.color_eeeeee;
        // Both the shown text and the code come from TimeUtils comparing the current time with the
        // closing time.
        SchoolWorkTime time = TimeUtils.formatTimeForSchoolWork(mContext, mNowTime, mCloseTime);
        tvAbortTime.setText(time.getTimeStamp());
        // Finished homework gets grey deadline text whatever the code, and the returned colour
        // stays the default.
        if (isCompFinish) {
            tvAbortTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_cccccc));
        } else {
            switch (time.getCode()) {
                case 1:
                    tvAbortTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffff9600));
                    colorForItemFont = R.color.color_ffff9600;
                    break;
                case 2:
                    tvAbortTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_6eb92b));
                    colorForItemFont = R.color.color_6eb92b;
                    break;
                default:
                    // The deadline text turns dark, but the returned item colour stays the
                    // default.
                    tvAbortTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    break;
            }
        }
        return colorForItemFont;
    }

    /**
     * 作业类型标识物添加与显示
     *
     * @param mContext     上下文Context
     * @param layout       标识物存放的layout
     * @param tags         所需标识物的集合
     * @param mColor       标识物字体显示颜色
     * @param mDrawableRes 标识物本体背景drawable
     */
    public static void setSchoolWorkTypeTag(Context mContext, LinearLayout layout, List<String> tags, int mColor, int mDrawableRes) {
        // Old tag views are removed first, so a reused layout shows only the new tags.
        layout.removeAllViews();
        // tags must not be null, because isEmpty is called on it directly.
        if (!tags.isEmpty()) {
            for (String str : tags) {
                // An empty tag ends the method, so tags after it are not added; e.g. ["A", "",
                // "B"] shows only A.
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                // Inflated with no parent, so the root layout params in the XML are not applied
                // and addView gives the view the layout's defaults.
                View mTagView = LayoutInflater.from(mContext).inflate(R.layout.view_schoolwork_type, null, false);
                TextView textView = (TextView) mTagView.findViewById(R.id.item_tv_schoolwork_type);
                textView.setText(str);
                // mColor is a color resource id resolved here, such as the value returned by
                // setSchoolWorkAbortTime.
                textView.setTextColor(ContextCompat.getColor(mContext, mColor));
                textView.setBackgroundResource(mDrawableRes);
                layout.addView(mTagView);
            }
        }
    }

    /**
     * 批改状态的显示
     *
     * @param mIvVerify    view载体
     * @param checkStatus  批改状态（完成：3）
     * @param hasAnswerStr 是否有答案（仅 checkStatus 不为 3 时使用）
     */
    public static void setValidSchoolWorkStatus(ImageView mIvVerify, String checkStatus, String hasAnswerStr) {
        // checkStatus must not be null, since a switch on a null String throws
        // NullPointerException; "3" shows the finished icon, otherwise the unfinished icon appears
        // only when hasAnswerStr is exactly "true", and the view is hidden in every other case.
        switch (checkStatus) {
            case "3":
                mIvVerify.setBackgroundResource(R.drawable.ic_schoolwork_status_finish);
                mIvVerify.setVisibility(View.VISIBLE);
                break;
            default:
                if ("true".equals(hasAnswerStr)) {
                    mIvVerify.setBackgroundResource(R.drawable.ic_schoolwork_status_unfinish);
                    mIvVerify.setVisibility(View.VISIBLE);
                } else {
                    mIvVerify.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 作业作答情况：总题目数量，已做题数，与对已做题目的选择（查看/继续做题项）
     *
     * @param mContext       上下文Context
     * @param tvTotalNum     总题目view
     * @param tvFinishNum    已做题目view
     * @param tvGoOrLook     查看/继续做题view
     * @param mSchoolQuestion 作业的题目开始情况数据实体类
     * @return 作业作答状态（“0’作答没有开始；“1”作答已开始未完成；“2”作答已完成
     */
    public static String setSchoolWorkFinishQuestions(Context mContext, TextView tvTotalNum, TextView tvFinishNum, TextView tvGoOrLook, SchoolWorkDetailAssistEntity.Question mSchoolQuestion) {
        // The total count is inserted into the string resource as given, without parsing.
        tvTotalNum.setText(mContext.getString(R.string.str_detail_questions_total, mSchoolQuestion.totalQuestionNum));
        String mSubjectStatus = "0";
        // Counts are compared as strings, e.g. "5" and "5" mean all done; overdue homework is also
        // treated as done, shown in green with the look label, and returns "2".
        if (mSchoolQuestion.isOverDue || TextUtils.equals(mSchoolQuestion.finishQuestionNum, mSchoolQuestion.totalQuestionNum)) {
            tvFinishNum.setText(mContext.getString(R.string.str_detail_questions_finish_notify, mSchoolQuestion.finishQuestionNum));
            tvFinishNum.setTextColor(ContextCompat.getColor(mContext, R.color.color_6eb92b));
            tvGoOrLook.setText(R.string.str_detail_questions_look);
            tvGoOrLook.setTextColor(ContextCompat.getColor(mContext, R.color.color_6eb92b));
            mSubjectStatus = "2";
        } else {
            // Unfinished homework that is not overdue uses orange for both texts.
            tvFinishNum.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffff9600));
            tvGoOrLook.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffff9600));
            // An empty or "0" finished count shows 0 with the go label and returns "0"; any other
            // count, e.g. "2" of "5", shows the continue label and returns "1".
            if (TextUtils.isEmpty(mSchoolQuestion.finishQuestionNum) || "0".equals(mSchoolQuestion.finishQuestionNum)) {
                tvFinishNum.setText(mContext.getString(R.string.str_detail_questions_finish_notify, "0"));
                tvGoOrLook.setText(R.string.str_detail_questions_go);
                mSubjectStatus = "0";
            } else {
                tvFinishNum.setText(mContext.getString(R.string.str_detail_questions_finish_notify, mSchoolQuestion.finishQuestionNum));
                tvGoOrLook.setText(R.string.str_detail_questions_continue);
                mSubjectStatus = "1";
            }
        }
        return mSubjectStatus;
    }

}
