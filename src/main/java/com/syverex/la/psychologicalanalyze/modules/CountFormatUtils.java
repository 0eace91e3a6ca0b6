package com.syverex.la.psychologicalanalyze.modules;

/**
 * Time formatting for comment and praise lists, by {@link PsychoAnalyzeFormatUtils}.
 */
public final class CountFormatUtils {

    private CountFormatUtils() {
    }

    /** "今天 HH:mm", "昨天 HH:mm" or "yyyy-MM-dd HH:mm" for a time in milliseconds. */
    public static String formatTime(long time) {
        return PsychoAnalyzeFormatUtils.Companion.formatRelativeTime(time);
    }
}
