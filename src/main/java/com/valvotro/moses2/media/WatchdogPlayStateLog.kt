/*
 * Builds, when invoked, a log line tagged checkPlayState with the elapsed-realtime clock, the
 * watchdog's last timestamp and their difference.
 */
package com.valvotro.moses2.media

import android.os.SystemClock

class WatchdogPlayStateLog(private val watchdog: LiveTrackerProvider.Watchdog) : () -> String {
    override operator fun invoke(): String {
        return "report  ->  form checkPlayState " + SystemClock.elapsedRealtime() + " - " + LiveTrackerProvider.Watchdog.lastTimestamp(watchdog) + " = " + (SystemClock.elapsedRealtime() - LiveTrackerProvider.Watchdog.lastTimestamp(watchdog))
    }
}
