/*
 * Formats timestamps, durations and relative days as display strings, mostly with Chinese labels
 * and Locale.CHINA patterns. The relative formatters find today's local midnight with Calendar and
 * sort a time into today, the day before, two days before or other, using fixed 24-hour steps.
 * formatMinutesAgo chains to formatClock, which reads the system 12/24-hour setting through
 * is24HourFormat. Units differ: formatDuration takes seconds, formatMinutesAgo a seconds
 * timestamp, formatTimestamp a millisecond string, and the others milliseconds.
 */
package com.syverex.la.kernal.util.time;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Shared public formatter; formatTimestamp declares a local of the same name, which hides this
     * field inside that method.
     */
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * 格式化时间戳字符串
     */
    public static String formatTimestamp(String time, String pattern) {
        String result = null;
        // Null or empty input returns null; otherwise the string must parse as a long, or
        // Long.valueOf throws NumberFormatException.
        if (!TextUtils.isEmpty(time)) {
            // 毫秒级别时间戳
            SimpleDateFormat dateTimeFormat = new SimpleDateFormat(pattern, Locale.CHINA);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(Long.valueOf(time));
            result = dateTimeFormat.format(calendar.getTime());
        }

        return result;
    }

    /**
     * duration is in seconds, and hours appear only when nonzero: 3725 gives "01:02:05", 125 gives
     * "02:05".
     */
    public static String formatDuration(int duration) {
        int hours  = duration / 3600;
        int minutes = duration % 3600 / 60;
        int seconds = duration % 60;

        return hours > 0 ?
                String.format("%02d:%02d:%02d", hours, minutes, seconds)
                : String.format("%02d:%02d", minutes, seconds);
    }


    /**
     * 相对时间格式化
     */
    public static String formatRelativeDay(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Local midnight of today; the ranges below are measured from it in whole 24-hour blocks.
        long todayStartMillis = calendar.getTimeInMillis();
        // Times from today's midnight up to the next midnight show as hour:minute.
        if (timeMillis >= todayStartMillis && timeMillis < todayStartMillis + 60 * 60 * 1000 * 24) {
            calendar.setTimeInMillis(timeMillis);
            return String.format("%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        }

        // The 24 hours before today's midnight give 昨天 and the 24 hours before those give 前天;
        // times after today or earlier than that fall through to zero-padded month-day.
        if (timeMillis >= todayStartMillis - 60 * 60 * 1000 * 24 && timeMillis < todayStartMillis) {
            return "昨天";
        } else if (timeMillis >= todayStartMillis - 60 * 60 * 1000 * 48 && timeMillis < todayStartMillis - 60 * 60 * 1000 * 24) {
            return "前天";
        } else {
            calendar.setTimeInMillis(timeMillis);
            return String.format("%02d-%02d", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    public static String formatRelativeDateTime(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long todayStartMillis = calendar.getTimeInMillis();
        // The calendar is moved to timeMillis before the branches, so each branch reads the given
        // time's fields, e.g. two days back at 08:05 gives "前天 08:05".
        calendar.setTimeInMillis(timeMillis);

        if (timeMillis >= todayStartMillis && timeMillis < todayStartMillis + 60 * 60 * 1000 * 24) {
            return String.format("%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        } else if (timeMillis >= todayStartMillis - 60 * 60 * 1000 * 24 && timeMillis < todayStartMillis) {
            return String.format("昨天 %02d:%02d", calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE));
        } else if (timeMillis >= todayStartMillis - 60 * 60 * 1000 * 48 && timeMillis < todayStartMillis - 60 * 60 * 1000 * 24) {
            return String.format("前天 %02d:%02d", calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE));
        } else {
            return String.format("%02d-%02d", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    private static boolean is24HourFormat(Context context) {
        if (context == null)
            return false;
        String strTimeFormat = Settings.System.getString(context.getContentResolver(),
                Settings.System.TIME_12_24);

        // A missing setting counts as 24-hour; otherwise only the value "24" does, so "12" gives
        // false.
        if (strTimeFormat == null) {
            return true;
        } else if (strTimeFormat.equals("24")) {
            return true;
        }

        return false;
    }


    /**
     * sdf must put the hour and minute at characters 11 to 15, as "yyyy-MM-dd HH:mm:ss" does;
     * substring(11, 16) cuts them out.
     */
    private static String formatClock(Context context, Calendar calendar, SimpleDateFormat sdf) {
        if (context == null)
            return null;
        if (is24HourFormat(context)) {
            return sdf.format(calendar.getTime()).substring(11, 16);
        } else {
            // The hh pattern gives a 1 to 12 hour, so 13:30 becomes "下午 01:30" and 09:05 becomes
            // "上午 09:05".
            SimpleDateFormat sdfFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            if (calendar.get(Calendar.HOUR_OF_DAY) - 12 < 0) {
                return "上午 " + sdfFormat.format(calendar.getTime()).substring(11, 16);
            } else {
                return "下午 " + sdfFormat.format(calendar.getTime()).substring(11, 16);
            }
        }
    }


    /**
     * 一小时内显示几分钟前，当天显示时刻，否则显示日期
     *
     * @param time 秒级时间戳
     */
    public static String formatMinutesAgo(Context context, int time) {
        if (context == null)
            return null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        TimeZone timeZone = TimeZone.getDefault();
        // Cast to long before multiplying: a seconds value like 1,700,000,000 times 1000 would
        // overflow int.
        Date time_file = new Date((long) time * 1000);
        Calendar c1 = Calendar.getInstance(Locale.getDefault());
        c1.setTime(time_file);
        c1.add(Calendar.HOUR, 0);
        Calendar c2 = Calendar.getInstance(timeZone, Locale.getDefault());

        Date time_cntn_new = new Date(System.currentTimeMillis());
        c2.setTime(time_cntn_new);
        // Whole minutes between now and the given time, truncated toward zero; 90 seconds ago
        // gives 1.
        int time_diff = (int) ((c2.getTimeInMillis() - c1.getTimeInMillis()) / 1000 / 60);
        if (time_diff < 60) {
            // A time in the future gives a negative difference, which is shown as 0 minutes.
            if (time_diff < 0)
                time_diff = 0;
            return time_diff + "分钟前";
        } else {
            // For an hour or more ago: the same calendar day shows the clock time, the same year
            // shows month-day, and otherwise the full date.
            if (c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
                    && c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)) {
                return formatClock(context, c1, sdf);
            } else if (c2.get(Calendar.YEAR) == c1.get(Calendar.YEAR)) {
                SimpleDateFormat sdfTemp = new SimpleDateFormat("yyyy-MM-dd");
                // substring(5) drops the "yyyy-" prefix, leaving "MM-dd".
                return sdfTemp.format(c1.getTime()).substring(5);
            } else {
                SimpleDateFormat sdfTemp = new SimpleDateFormat("yyyy-MM-dd");
                return sdfTemp.format(c1.getTime());
            }

        }
    }

    /**
     * 格式化时间戳
     */
    public static String formatDate(long timeStamp, String pattern) {
        // timeStamp is in milliseconds; the pattern is applied with Locale.CHINA in the default
        // time zone.
        SimpleDateFormat dataTimeFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        return dataTimeFormat.format(new Date(timeStamp));
    }

    /**
     * Takes milliseconds despite the name: 125000 gives "02:05", and minutes are not wrapped into
     * hours, so 3725000 gives "62:05".
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatSeconds(long time) {
        long sec = time / 1000;
        long min = sec / 60;
        sec = sec - min * 60;

        return String.format("%02d:%02d", min, sec);
    }
}
