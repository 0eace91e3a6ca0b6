/*
 * Formats timestamps for display. formatTimeForSchoolWork labels a deadline relative to the
 * server's current time. It tries today, then the Monday-to-Sunday week holding today, then the
 * current year, then a full date; isToday, isRecentWeek and isCurrYear each take the deadline and
 * the local midnight of the server day. formatDateForChallengesAnalyze turns a duration in
 * milliseconds into minutes and seconds or into hours. The formatters use the device's default
 * time zone.
 */
package com.valvotro.opencourse.utils;

import android.content.Context;
import android.text.TextUtils;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.SchoolWorkTime;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeUtils {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so index 0 is Sunday.
     */
    private static final int[] TIME_IDS = {
            R.string.str_week_sunday,
            R.string.str_week_monday,
            R.string.str_week_tuesday,
            R.string.str_week_wednesday,
            R.string.str_week_thursday,
            R.string.str_week_friday,
            R.string.str_week_saturday
    };
    /**
     * Also indexed by DAY_OF_WEEK minus one. Each entry is the number of days from that day
     * through the coming Sunday, counting the day itself, so Sunday is 1 and Monday is 7.
     */
    private static final int[] TIME_TAG = {
            1,
            7,
            6,
            5,
            4,
            3,
            2
    };

    private static final DateFormat YEAR_FORMAT = new SimpleDateFormat("yyyy/MM/dd");
    private static final DateFormat MONTH_FORMAT = new SimpleDateFormat("MM/dd");
    private static final DateFormat TIME_FORMAT_24 = new SimpleDateFormat("HH:mm");

    private static boolean isToday(Long time, Long todayTime) {
        return time != null
                && todayTime != null
                && time >= todayTime
                && time < todayTime + 24 * 60 * 60 * 1000;
    }

    private static boolean isRecentWeek(Long time, Long todayTime) {
        boolean result = false;
        if (time != null && todayTime != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(todayTime);
            int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

            int todayTag = TIME_TAG[cal.get(Calendar.DAY_OF_WEEK) - 1];

            // Example: on a Wednesday the tag is 5, so the window runs from two days before
            // midnight (Monday) to five days after (the next Monday's midnight), covering Monday
            // through Sunday.
            long maxTime2 = todayTime + todayTag * 24 * 60 * 60 * 1000;
            long minTime2 = todayTime - (7 - todayTag) * 24 * 60 * 60 * 1000;
            if (time >= minTime2 && time < maxTime2) {
                result = true;
            }
        }

        return result;
    }

    private static boolean isCurrYear(Long time, Long todayTime) {
        Calendar calTime = Calendar.getInstance();
        calTime.setTimeInMillis(time);

        Calendar calToday = Calendar.getInstance();
        calToday.setTimeInMillis(todayTime);

        return calToday.get(Calendar.YEAR) == calTime.get(Calendar.YEAR);
    }

    public static SchoolWorkTime formatTimeForSchoolWork(Context context, String deadlineTs, String serverTs) {
        SchoolWorkTime result = null;

        // Missing or zero timestamps give an empty label with flag 0 instead of being parsed.
        if (TextUtils.isEmpty(deadlineTs) || "0".equals(deadlineTs) || TextUtils.isEmpty(serverTs) || "0".equals(serverTs)) {
            result = new SchoolWorkTime("", 0);
        } else {
            try {
                long currTime = Long.parseLong(deadlineTs);
                String time = TIME_FORMAT_24.format(currTime);

                long todayTime = Long.parseLong(serverTs);

                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(todayTime);
                // Truncating server time to local midnight makes the day and week windows start at
                // calendar boundaries rather than at the current moment.
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);

                long newToday = cal.getTimeInMillis();
                // Today is tested first because today also falls in the week window. Flag 1 marks
                // today, 2 this week, and 0 anything else.
                if (isToday(currTime, newToday)) {
                    StringBuffer sb = new StringBuffer(context.getString(R.string.str_tag_deadline));
                    sb.append(context.getString(R.string.str_today)).append(time);

                    result = new SchoolWorkTime(sb.toString(), 1);
                } else if (isRecentWeek(currTime, newToday)) {
                    Calendar cal2 = Calendar.getInstance();
                    cal2.setTimeInMillis(currTime);

                    String id = context.getString(TIME_IDS[cal2.get(Calendar.DAY_OF_WEEK) - 1]);

                    StringBuffer sb = new StringBuffer(context.getString(R.string.str_tag_deadline));
                    sb.append(id).append(time);
                    result = new SchoolWorkTime(sb.toString(), 2);
                } else if (isCurrYear(currTime, newToday)) {
                    StringBuffer sb = new StringBuffer(context.getString(R.string.str_tag_deadline));
                    sb.append(MONTH_FORMAT.format(currTime)).append(context.getString(R.string.str_tag_space)).append(time);

                    result = new SchoolWorkTime(sb.toString(), 0);
                } else {
                    StringBuffer sb = new StringBuffer(context.getString(R.string.str_tag_deadline));
                    sb.append(YEAR_FORMAT.format(currTime)).append(context.getString(R.string.str_tag_space)).append(time);

                    result = new SchoolWorkTime(sb.toString(), 0);
                }
            } catch (NumberFormatException e) {
                result = new SchoolWorkTime("", 0);
            }
        }

        return result;
    }

    public static String formatDateForChallengesAnalyze(String cacheTime) {
        // Returned unchanged for empty or unparseable input.
        String result = "0";

        if (!TextUtils.isEmpty(cacheTime)) {
            try {
                Double time = Double.parseDouble(cacheTime);

                Double date = time / (60 * 1000);
                // Example: 125000 ms gives 2.08 minutes, so min is 2 and sec is 125 minus 120,
                // yielding "2分-5秒".
                if (date < 60) {
                    Double min = Math.floor(date);
                    Double sec = Math.floor(time / 1000) - min * 60;

                    StringBuffer sb = new StringBuffer();
                    sb.append(min.intValue()).append("分").append("-").append(sec.intValue()).append("秒");

                    result = sb.toString();
                } else {
                    // Sixty minutes or more switches to hours with one decimal: 5400000 ms gives
                    // 1.5 and "1.5小时".
                    Double hour = time / (60 * 60 * 1000);

                    DecimalFormat df = new DecimalFormat("#.0小时");
                    String formatDate = df.format(hour);

                    result = formatDate;
                }

            } catch (NumberFormatException e) {

            }
        }

        return result;
    }
}
