/*
 * Maps grade codes held as text to display names from string resources and answers two yes/no
 * questions about such codes; getGradeName(int) turns the number into decimal text, so 7 and "7"
 * give the same name.
 */
package com.syverex.la.framework.text;

import android.text.TextUtils;

import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.module.base.ModuleResources;

public class GradeText {
    public static String getGradeName(int grade){
        return getGradeName("" + grade);
    }
    /**
     * Null or empty text gives ""; "7", "8" and "9" each get their own name, and any other
     * non-empty text, such as "10" or "abc", falls to the graduate name.
     */
    public static String getGradeName(String gradeText) {
        if (TextUtils.isEmpty(gradeText)) {
            return "";
        }
        switch (gradeText){
            case "7":
                return AppContext.getString(ModuleResources.string.grade_init_one);
            case "8":
                return AppContext.getString(ModuleResources.string.grade_init_two);
            case "9":
                return AppContext.getString(ModuleResources.string.grade_init_three);
            default:
                return AppContext.getString(ModuleResources.string.grade_junior_graduate);
        }
    }
    /**
     * 是否为高中生
     */
    public static boolean isJuniorGrade(String gradeText){
        // Returns true for every non-empty text other than "7", "8" and "9".
        if (TextUtils.isEmpty(gradeText) || "7".equals(gradeText) || "8".equals(gradeText) || "9".equals(gradeText)) {
            return false;
        }
        return true;
    }

    /**
     * 是否存在的grade
     */
    public static boolean hasGradeName(String gradeText){
        // Any non-empty text reaches a resource lookup, so this is false for empty input and
        // otherwise only if the looked-up string is empty.
        return TextUtils.isEmpty(getGradeName(gradeText)) == false;
    }
}
