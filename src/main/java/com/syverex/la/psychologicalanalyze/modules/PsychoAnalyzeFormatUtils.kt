/*
 * Turns raw values into display strings: a timestamp becomes a today or yesterday prefix with its
 * clock time, or a full date and time otherwise, and a numeric string becomes a people-count
 * label. The helpers sit in the companion object, and each call builds its own SimpleDateFormat.
 */
package com.syverex.la.psychologicalanalyze.modules

import android.text.TextUtils
import com.syverex.la.kernal.lf.facade.AppContext
import com.syverex.la.kernal.util.number.NumberFormatUtils
import com.valvotro.opencourse.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PsychoAnalyzeFormatUtils {
    companion object {

        /**
         * Generates a Java overload without now, which then falls back to the current clock.
         */
        @JvmOverloads
        fun formatRelativeTime(time: Long, now: Long? = null): String {
            // full date, so that the same day of another month is not taken for today
            val day = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
            val nowDay = day.format(Date(now ?: System.currentTimeMillis()))
            val publishDay = day.format(Date(time))

            // Both days are yyyyMMdd integers, so 0 means the same calendar day and 1 the
            // preceding day in that number.
            return when (nowDay.toInt() - publishDay.toInt()) {
                0 -> "今天 ${formatClock(time)}"
                1 -> "昨天 ${formatClock(time)}"
                else -> formatDateTime(time)
            }
        }

        private fun formatDateTime(time: Long): String {
            return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(time))
        }

        private fun formatClock(time: Long): String {
            return SimpleDateFormat("HH:mm", Locale.CHINA).format(Date(time))
        }

        fun formatPeopleCount(num: String): String {
            var result = AppContext.getFormattedString(R.string.place_holder_people, "0")
            // Empty or non-numeric input keeps the zero label, because the parse error is caught
            // and ignored.
            if (!TextUtils.isEmpty(num)) {
                try {
                    result = AppContext.getFormattedString(R.string.place_holder_people, NumberFormatUtils.formatWan(num.toLong()))
                } catch (e: NumberFormatException) {
                }
            }

            return result
        }
    }

}
