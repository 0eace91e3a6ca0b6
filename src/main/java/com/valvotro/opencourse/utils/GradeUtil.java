/*
 * Maps grade codes to display names. Codes 7, 8 and 9 return the three grade_init strings. Any
 * other code, or a null or non-numeric string, gives null, and validate is true only for those
 * three codes.
 */
package com.valvotro.opencourse.utils;

import android.content.Context;

import com.valvotro.opencourse.R;

public class GradeUtil {

    public static String getName(Context context, String code) {
        if (code != null) {
            try {
                // Any parse failure is swallowed, so bad input falls through to null.
                return getName(context, Integer.parseInt(code));
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static String getName(Context context, int code) {
        String name = null;
        switch (code) {
            case 7:
                name = context.getString(R.string.grade_init_one);
                break;
            case 8:
                name = context.getString(R.string.grade_init_two);
                break;
            case 9:
                name = context.getString(R.string.grade_init_three);
                break;
        }

        return name;
    }

    public static boolean validate(Context context, String code) {
        return getName(context, code) != null;
    }
}
