/*
 * Builds, when invoked, a log line tagged checkDiscontinuity with the elapsed-realtime clock, the
 * watchdog's last timestamp and their difference.
 */
package com.valvotro.moses2.media

import android.os.SystemClock

class WatchdogDiscontinuityLog(private val watchdog: LiveTrackerProvider.Watchdog) : () -> String {
    override operator fun invoke(): String {
        return "report  ->  form checkDiscontinuity " + SystemClock.elapsedRealtime() + " - " + LiveTrackerProvider.Watchdog.lastTimestamp(watchdog) + " = " + (SystemClock.elapsedRealtime() - LiveTrackerProvider.Watchdog.lastTimestamp(watchdog))
    }
}
