/*
 * Stores every handled event and, while the uploader can report, schedules checks that upload one
 * batch of the category's events once the value getLatestTime reports reaches the threshold or a
 * flush is pending. Threshold and batch size come from the constructor, or, when passed as null,
 * from the reportThreshold and reportBatchSize preferences on each config change. After a success
 * or failure another check is scheduled unless reportOnlyOnNewEvent is set and no flush is
 * pending. Failures wait for the timer's backoff.
 */
package com.valvotro.moses2.support.strategy

import android.os.SystemClock
import com.valvotro.moses2.Logger
import com.valvotro.moses2.Preferences
import com.valvotro.moses2.event.Event
import com.valvotro.moses2.store.QueryCondition

open class GenericStrategy(private val capacity : Long = -1,
                      threshold : Int? = null,
                      batchSize : Int? = null,
                      private val reportOnlyOnNewEvent : Boolean = false
                      ) : ReportingStrategy() {
    companion object

    /**
     * Non-positive values fall back to 10, e.g. 0 or -3 become 10 while 25 stays 25.
     */
    private fun normalizeThreshold(threshold : Int) : Int {
        return when {
            threshold <= 0 -> 10
            else -> threshold
        }
    }

    /**
     * Values outside 1..1000 fall back to 100, e.g. 0 or 1500 become 100 while 1000 stays.
     */
    private fun normalizeBatchSize(batchSize : Int) : Int {
        return when {
            batchSize < 1 || batchSize > 1000 -> 100
            else -> batchSize
        }
    }

    private var thresholdConfigurable = false
    private var threshold = 0

    private var batchSizeConfigurable = false
    private var batchSize = 0

    /**
     * Set by flush and cleared only when checkUpload's query returns no events; while set, checks
     * ignore the threshold and every upload result schedules another check.
     */
    private var flushing = false

    init {
        if (threshold != null) {
            this.thresholdConfigurable = false
            this.threshold = normalizeThreshold(threshold)
        } else {
            this.thresholdConfigurable = true
            this.threshold = normalizeThreshold(10)
        }

        if (batchSize != null) {
            this.batchSizeConfigurable = false
            this.batchSize = normalizeBatchSize(batchSize)
        } else {
            this.batchSizeConfigurable = true
            this.batchSize = normalizeBatchSize(100)
        }
    }

    override fun onConfigChanged(config: Preferences) {
        if (thresholdConfigurable) {
            // An absent key yields 0, which normalizes to 10, so a removed preference restores the
            // default.
            threshold = normalizeThreshold(config.getIntOrNull("reportThreshold") ?: 0)
        }
        if (batchSizeConfigurable) {
            batchSize = normalizeBatchSize(config.getIntOrNull("reportBatchSize") ?: 0)
        }
    }

    override fun onReportingStateChanged(reportable: Boolean) {
        if (reportable) {
            computeDelay()
        } else {
            cancelReport()
            timer?.reset()
        }
    }

    override fun flush() {
        flushing = true
        if (canReport()) {
            computeDelay()
        }
    }

    override fun handle(event: Event) {
        Logger.debug("moses-strategy-generic") { "Strategy(generic) handle event $event" }
        storage?.insert(event)
        // The default capacity of -1 skips this call; only a positive capacity is passed on to the
        // store.
        if (capacity > 0) {
            storage?.also {
                it.setLatestTime(category(), capacity)
            }
        }

        if (canReport()) {
            computeDelay()?.let {
                Logger.verbose("moses-strategy-generic") { "Schedule reporting after $it ms" }
            }
        }
    }

    override fun checkUpload() {
        val st = storage
        val rp = reporter
        if (st == null || rp == null) {
            Logger.warn("moses-strategy-generic") { "Skip handling: either storage or reporter is null" }
            return
        }

        if (canReport()) {
            val current = st.getLatestTime(category())
            Logger.verbose("moses-strategy-generic") { "Checking upload condition: total:$current, threshold:$threshold, flushing:$flushing" }
            // With threshold 10, a total of 12 uploads, while a total of 7 waits unless flushing.
            if (flushing || current >= threshold) {
                val events = st.query(category(), QueryCondition(true, batchSize))
                if (events.isNotEmpty()) {
                    Logger.debug("moses-strategy-generic") { "Prepare ${events.size} events for reporting" }
                    rp.upload(events, this)
                } else {
                    // With nothing left to send, flush mode ends, and later results reschedule
                    // only if reportOnlyOnNewEvent is false.
                    flushing = false
                }
            }
        }
    }

    override fun onEventsReported(events: List<Event>) {
        Logger.debug("moses-strategy-generic") { "Reporting ${events.size} events succeed" }
        timer?.reset()
        storage?.let {
            it.saveAll(events)
        }
        if (canReport() && (flushing || !reportOnlyOnNewEvent)) {
            computeDelay()?.let {
                Logger.debug("moses-strategy-generic") { "Next report after $it ms because ${if (flushing) "flushing" else "reportOnlyOnNewEvent"}" }
            }
        }
    }

    override fun onEventsFailed(events: List<Event>) {
        Logger.debug("moses-strategy-generic") { "Reporting ${events.size} events failed" }
        timer?.recordFailure()
        if (canReport() && (flushing || !reportOnlyOnNewEvent)) {
            computeDelay(retry = true)?.let {
                Logger.debug("moses-strategy-generic") { "Retry after $it ms because ${if (flushing) "flushing" else "reportOnlyOnNewEvent"}" }
            }
        }
    }

    /**
     * Without retry, this treats timer.nextDelay() as an elapsedRealtime timestamp and schedules
     * after its distance from now; with no timer that is 0 minus now, a negative delay the handler
     * runs at once. With retry, it schedules only when nextDelay is positive, e.g. 65000 at now
     * 60000 gives 5000 ms, and otherwise returns null. If a report was already pending, the
     * returned value is not the delay in effect.
     */
    private fun computeDelay(retry : Boolean = false) : Long? {
        if (retry) {
            timer?.also { timer ->
                val nextTime = timer.nextDelay()
                return if (nextTime > 0) {
                    val delay =  nextTime - SystemClock.elapsedRealtime()
                    scheduleReport(delay)
                    delay
                } else {
                    null
                }
            }
            return null
        } else {
            val delay = (timer?.nextDelay() ?: 0L) - SystemClock.elapsedRealtime()
            scheduleReport(delay)
            return delay
        }
    }

    override fun toString(): String {
        return "Generic strategy(" +
                "capacity=$capacity," +
                "threshold=$threshold, " +
                "thresholdConfigurable=$thresholdConfigurable, " +
                "batchSize=$batchSize, " +
                "batchSizeConfigurable=$batchSizeConfigurable, " +
                "reportOnlyOnNewEvent=$reportOnlyOnNewEvent)"
    }
}
