package com.syverex.la.global.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

    /**
     * The text with the first occurrence of keyword drawn in the given colour resource.
     */
    public static CharSequence highlightKeyword(Context context, String text, String keyword, @ColorRes int colorRes) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return text;
        }
        SpannableString span = new SpannableString(text);
        int start = text.indexOf(keyword);
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start,
                    start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * Background of the training-series tag; every series type uses the type tag shape.
     */
    public static int getTrainingTypeDrawable(int seriesType) {
        return R.drawable.bg_shape_schoolwork_type;
    }

    /**
     * Arrow at the end of a chapter row, bounds set for setCompoundDrawables: "down" while
     * collapsed, "up" (the same arrow turned over) while expanded, null for "none".
     */
    public static Drawable getArrowDrawable(Context context, String direction) {
        Drawable arrow = null;
        if ("down".equals(direction)) {
            arrow = ContextCompat.getDrawable(context, R.drawable.ic_common_arrow_fun_down);
        } else if ("up".equals(direction)) {
            Bitmap down = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_common_arrow_fun_down);
            if (down != null) {
                Matrix matrix = new Matrix();
                matrix.postRotate(180);
                arrow = new BitmapDrawable(context.getResources(),
                        Bitmap.createBitmap(down, 0, 0, down.getWidth(), down.getHeight(), matrix, true));
            }
        }
        if (arrow != null) {
            arrow.setBounds(0, 0, arrow.getIntrinsicWidth(), arrow.getIntrinsicHeight());
        }
        return arrow;
    }
}
