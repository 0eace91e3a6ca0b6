/*
 * Reports each wrapped event on its own through a per-event uploader with its own retry policy,
 * outside normal batching. handle unwraps an IndependentEvent, and addEventToCache builds a
 * ScheduledReporter, registers it with the current MosesContext and lets it schedule its first
 * upload. The reporter uploads only its event. It removes itself from the cache and unregisters
 * after a success, or once the retry policy gives up. All reporters share one insertion-ordered
 * cache bounded by capability, and start empties it before the parent start runs.
 */
package com.valvotro.moses2.support.strategy

import android.os.SystemClock
import com.valvotro.moses2.Logger
import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.upload.EventUploader
import com.valvotro.moses2.event.Event
import com.valvotro.moses2.support.util.RetryBackoff

class DefaultFallbackStrategy(private val capability: Int = 30) : ConfigAwareStrategy() {
    companion object {
    }

    /**
     * Keys are the inner events, so an equal event wrapped a second time is not reported again.
     */
    private val cache =
            object : LinkedHashMap<Event, ScheduledReporter>(capability + 1,
                    1.0f,
                    false) {
                // Evicts by hand and returns false so the map does not remove the entry a second
                // time. With capability 30, the 31st insert drops and unregisters the oldest
                // reporter, even if its upload is still pending.
                override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Event, ScheduledReporter>): Boolean {
                    if (size > capability) {
                        removeEventFromCache(eldest.key)
                    }
                    return false
                }
            }

    override fun start() {
        clearCache()
        super.start()
    }

    /**
     * Events arriving while no context is attached are ignored, and so is any event that is not an
     * IndependentEvent.
     */
    override fun handle(event: Event) {
        (currentContext() ?: return).apply {
            if (event is DefaultFallbackStrategy.IndependentEvent) {
                addEventToCache(this, event.event, event.reporter, event.retryPolicy)
            }
        }
    }

    private fun addEventToCache(mosesContext: MosesContext,
                                event: Event,
                                reporter: EventUploader,
                                retryPolicy: RetryBackoff?) {
        // A duplicate is only logged, so the first reporter keeps its retry state.
        if (!cache.containsKey(event)) {
            Logger.verbose("moses-strategy-fallback") { "Add event $event to report cache" }
            val scheduledReporter = ScheduledReporter(event, reporter, retryPolicy)
            // The reporter is registered and cached before handle schedules its first upload.
            mosesContext.register(scheduledReporter)
            cache.put(event, scheduledReporter)
            scheduledReporter.handle(event)
        } else {
            Logger.info("moses-strategy-fallback") { "Event($event) is already added for reporting" }
        }
    }

    private fun removeEventFromCache(event: Event) {
        // Only a reporter still in the cache is unregistered, and this needs an attached context,
        // since currentContext() is asserted non-null.
        cache.remove(event)?.also { removed ->
            Logger.verbose("moses-strategy-fallback") { "Remove event $event from report cache" }
            currentContext()!!.apply {
                unregister(removed)
            }
        }
    }

    private fun clearCache() {
        // Removes through the iterator so entries can be dropped while walking the map; each
        // reporter is unregistered first, which also needs an attached context.
        val iterator = cache.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val value = entry.value
            currentContext()!!.apply {
                unregister(value)
                Logger.verbose("moses-strategy-fallback") { "Remove event ${entry.key} from report cache" }
                iterator.remove()
            }
        }
    }

    override fun toString(): String {
        return "Fallback strategy(capability=$capability)"
    }

    class IndependentEvent(
            val event: Event,
            val reporter: EventUploader,
            val retryPolicy: RetryBackoff?) : Event() {
        /**
         * Returns the same instance, so the wrapped reporter and retry policy are shared, not
         * duplicated.
         */
        override fun copy(): Event {
            return this
        }

    }

    /**
     * Holds one event, its uploader, no storage and the given retry policy as timer. It passes
     * itself to upload so the outcome comes back to onEventsReported or onEventsFailed.
     */
    private inner class ScheduledReporter(
            private val event: Event,
            reporter: EventUploader,
            retryPolicy: RetryBackoff?) : ReportingStrategy() {

        init {
            useReporter(reporter)
            useStorage(null)
            timer = retryPolicy

        }

        override fun onReportingStateChanged(enabled: Boolean) {
            if (enabled) {
                scheduleDelay(false)
            } else {
                // Turning reporting off cancels the pending upload and resets the backoff, so the
                // next enable starts afresh.
                cancelReport()
                timer?.reset()
            }
        }

        override fun handle(event: Event) {
            Logger.debug("moses-strategy-fallback") { "Strategy(simple) handle event $event" }
            if (canReport()) {
                scheduleDelay(false)?.apply {
                    Logger.verbose("moses-strategy-fallback") { "Schedule reporting after ${this@apply} ms" }
                }
            }
        }

        override fun checkUpload() {
            if (canReport()) {
                Logger.debug("moses-strategy-fallback") { "Prepare event($event) for reporting" }
                reporter?.upload(listOf(event), this)
            }
        }

        override fun onEventsReported(events: List<Event>) {
            Logger.debug("moses-strategy-fallback") { "Reporting event($event) succeed" }
            timer?.reset()
            removeEventFromCache(event)
        }

        override fun onEventsFailed(events: List<Event>) {
            Logger.debug("moses-strategy-fallback") { "Reporting event($event) failed" }
            // A nextDelay() of 0 after recording the failure means the policy gives up, so the
            // entry is dropped. With no timer, scheduleDelay(true) returns null, nothing is
            // rescheduled and the entry stays cached.
            timer?.recordFailure()
            if (timer?.nextDelay() == 0L) {
                removeEventFromCache(event)
            } else if (canReport()) {
                scheduleDelay(true)?.apply {
                    Logger.debug("moses-strategy-fallback") { "Retry after $this ms" }
                }
            }
        }

        /**
         * Treats nextDelay() as a point on the elapsedRealtime clock and returns the milliseconds
         * left, e.g. 105000 at clock 100000 gives 5000. The retry path schedules only for a
         * positive nextDelay() and otherwise returns null. The first attempt always schedules,
         * taking a missing timer as 0.
         */
        private fun scheduleDelay(retry: Boolean): Long? {
            return if (retry) {
                val delay = timer?.nextDelay()
                if (delay != null && delay > 0) {
                    val remaining = delay - SystemClock.elapsedRealtime()
                    scheduleReport(remaining)
                    remaining
                } else null
            } else {
                val delay = (timer?.nextDelay() ?: 0) - SystemClock.elapsedRealtime()
                scheduleReport(delay)
                delay
            }
        }

    }
}
