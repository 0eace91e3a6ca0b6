package com.syverex.la.global.util;

import com.syverex.la.kernal.util.time.DateUtils;

import java.util.Calendar;

/**
 * 时间显示: relative days measured against a given "now" (the server's time from the same reply),
 * not the device clock, and player durations.
 */
public class TimeFormatter {

    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    /**
     * The same buckets as DateUtils.formatRelativeDay: "HH:mm" on now's day, "昨天", "前天", else
     * "MM-dd".
     */
    public static String formatRelativeDay(long timeMillis, long nowMillis) {
        long todayStart = startOfDay(nowMillis);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        if (timeMillis >= todayStart && timeMillis < todayStart + DAY_MILLIS) {
            return String.format("%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        } else if (timeMillis >= todayStart - DAY_MILLIS && timeMillis < todayStart) {
            return "昨天";
        } else if (timeMillis >= todayStart - 2 * DAY_MILLIS && timeMillis < todayStart - DAY_MILLIS) {
            return "前天";
        }
        return String.format("%02d-%02d", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Whether timeMillis falls on the same calendar day as nowMillis.
     */
    public static boolean isToday(long timeMillis, long nowMillis) {
        long todayStart = startOfDay(nowMillis);
        return timeMillis >= todayStart && timeMillis < todayStart + DAY_MILLIS;
    }

    /**
     * A player position or duration in milliseconds as "mm:ss", or "HH:mm:ss" from one hour on.
     */
    public static String formatDuration(long millis) {
        return DateUtils.formatDuration((int) (millis / 1000));
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
