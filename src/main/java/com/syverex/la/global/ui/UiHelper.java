package com.syverex.la.global.ui;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.SchoolWorkTime;
import com.valvotro.opencourse.utils.TimeUtils;

/**
 * 作业相关的公用 UI 处理: subject tag background and text colour, deadline text.
 */
public class UiHelper {

    /**
     * Subject codes "1" to "10" each have their own background; any other code uses "other".
     */
    public static int getSubjectDrawable(String subjectId) {
        if (TextUtils.isEmpty(subjectId)) {
            return R.drawable.bg_shape_subject_other;
        }
        switch (subjectId) {
            case "1":
                return R.drawable.bg_shape_subject_chinese;
            case "2":
                return R.drawable.bg_shape_subject_math;
            case "3":
                return R.drawable.bg_shape_subject_english;
            case "4":
                return R.drawable.bg_shape_subject_physics;
            case "5":
                return R.drawable.bg_shape_subject_chemistry;
            case "6":
                return R.drawable.bg_shape_subject_biology;
            case "7":
                return R.drawable.bg_shape_subject_politics;
            case "8":
                return R.drawable.bg_shape_subject_history;
            case "9":
                return R.drawable.bg_shape_subject_geography;
            case "10":
                return R.drawable.bg_shape_subject_science;
            default:
                return R.drawable.bg_shape_subject_other;
        }
    }

    /**
     * Text colour on the subject background; every background takes white text.
     */
    public static int getSubjectColor(String subjectId) {
        return R.color.white;
    }

    /**
     * Shows the deadline relative to the server time; code 1 in orange, code 2 in green.
     */
    public static void setExpireText(TextView textView, long endTime, long currentTime) {
        SchoolWorkTime time = TimeUtils.formatTimeForSchoolWork(textView.getContext(),
                String.valueOf(endTime), String.valueOf(currentTime));
        textView.setText(time.getTimeStamp());
        int color;
        switch (time.getCode()) {
            case 1:
                color = R.color.color_ffff9600;
                break;
            case 2:
                color = R.color.color_6eb92b;
                break;
            default:
                color = R.color.color_333333;
                break;
        }
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), color));
    }
}
