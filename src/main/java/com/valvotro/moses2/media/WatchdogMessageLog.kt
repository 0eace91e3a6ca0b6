/*
 * Builds, when invoked, a log line tagged handleMessage with the elapsed-realtime clock, the last
 * timestamp of the handler's watchdog and their difference.
 */
package com.valvotro.moses2.media

import android.os.SystemClock

class WatchdogMessageLog(private val handler: LiveTrackerProvider.Watchdog.MessageHandler) : () -> String {
    override operator fun invoke(): String {
        return "report  ->  form handleMessage " + SystemClock.elapsedRealtime() + " - " + LiveTrackerProvider.Watchdog.lastTimestamp(handler.watchdog) + " = " + (SystemClock.elapsedRealtime() - LiveTrackerProvider.Watchdog.lastTimestamp(handler.watchdog))
    }
}
