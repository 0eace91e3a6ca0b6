/*
 * Maps a subject name to its background shape drawable id by exact match on Chinese name strings,
 * with one shared generic shape for anything unlisted.
 */
package com.syverex.la.study.modules.growmap.other;

import com.syverex.la.kernal.lf.facade.AppContext;
import com.valvotro.opencourse.R;

public class SubjectBackgroundMapper {
    /**
     * Switching on a String calls its hashCode, so a null subject throws NullPointerException;
     * matching is exact, so extra spaces or another spelling fall to the default.
     */
    public static int getSubjectBackground(String subject) {
        int resId;
        switch (subject) {
            case "语文":
                resId = R.drawable.bg_shape_subject_chinese;
                break;
            case "数学":
                resId = R.drawable.bg_shape_subject_math;
                break;
            case "英语":
                AppContext.getColor(R.color.color_FF6957);
                resId = R.drawable.bg_shape_subject_english;
                break;
            case "物理":
                resId = R.drawable.bg_shape_subject_physics;
                break;
            case "化学":
                resId = R.drawable.bg_shape_subject_chemistry;
                break;
            case "生物":
                resId = R.drawable.bg_shape_subject_biology;
                break;
            case "历史":
                AppContext.getColor(R.color.color_CA46E4);
                resId = R.drawable.bg_shape_subject_history;
                break;
            case "政治":
                AppContext.getColor(R.color.color_009CFF);
                resId = R.drawable.bg_shape_subject_politics;
                break;
            case "地理":
                AppContext.getColor(R.color.color_6683E7);
                resId = R.drawable.bg_shape_subject_geography;
                break;
            case "科学":
                AppContext.getColor(R.color.color_00ACE9);
                resId = R.drawable.bg_shape_subject_science;
                break;
            // Every unlisted subject, including unknown or differently written names, shares
            // bg_shape_subject_other.
            default:
                resId = R.drawable.bg_shape_subject_other;
                break;
        }

        return resId;
    }
}
