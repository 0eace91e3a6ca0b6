/*
 * String helpers for digit checks, integer parsing with fallbacks, joining, URL prefix tests and
 * colouring a character range.
 */
package com.syverex.la.kernal.util.text;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class StringUtils2 {

    public static String nullToEmpty(String src) {
        if (src == null) {
            return "";
        }
        return src;
    }

    public static boolean isNumeric(String str) {
        // The star lets an empty string match, so "" counts as numeric; only ASCII digits are
        // accepted, with no sign.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    public static String joinNonEmpty(String... ss) {
        StringBuffer sb = new StringBuffer();
        // Null and empty parts are skipped, so ("a", null, "", "b") gives "ab".
        for (String s : ss) {
            if (!TextUtils.isEmpty(s)) {
                sb.append(s);
            }
        }
        return sb.toString();
    }

    public static int parseInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            // Signs are accepted, so "-12" gives -12. Text such as "12a", or a value beyond int
            // range, prints the trace and yields 0.
            return Integer.valueOf(value).intValue();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static boolean isHttpUrl(String url) {
        if(url==null||url.equals(""))return false;
        // A plain case-sensitive prefix test, so https links also pass.
        return url.startsWith("http");
    }

    /**
     * 将[start, end)的字符串设置成某一个颜色
     */
    public static SpannableStringBuilder colorRange(String orign, int color, int start, int end) {
        SpannableStringBuilder style = new SpannableStringBuilder(orign);
        if (orign != null && start <= end && end <= orign.length()) {
            style.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return style;
    }

    /**
     * 字符串不是合法整数时返回默认值
     */
    public static int parseIntOrDefault(String srcValue, int defValue) {
        // Digits only means no minus sign, so "-5" returns the default. An empty string passes
        // this check but parseInt throws on it, which also yields the default, as does an
        // out-of-range value.
        if (TextUtils.isDigitsOnly(srcValue)) {
            try {
                return Integer.parseInt(srcValue);
            } catch (final NumberFormatException e) {
                return defValue;
            }
        }
        return defValue;
    }
}
