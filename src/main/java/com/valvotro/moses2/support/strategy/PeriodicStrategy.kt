package com.valvotro.moses2.support.strategy

import com.valvotro.moses2.Logger
import com.valvotro.moses2.event.Event
import com.valvotro.moses2.store.EventStore
import com.valvotro.moses2.store.QueryCondition
import com.valvotro.moses2.upload.EventUploader

/**
 * Stores each event and reports the stored ones in batches of at most [maxCount]: at once when
 * [maxCount] events are waiting, otherwise [cacheTimeout] ms after an event comes in. A failed
 * batch is tried again after [period] ms.
 */
open class PeriodicStrategy @JvmOverloads constructor(
        private val period: Long = 10000L,
        private val cacheTimeout: Long = 5000L,
        private val maxCount: Int = 20
) : ReportingStrategy() {

    private var uploading = false

    /**
     * The store events are kept in, in place of the one registered for the category.
     */
    fun setEventStore(store: EventStore?) {
        useStorage(store)
    }

    /**
     * The uploader batches go to, in place of the one registered for the category.
     */
    fun setReporter(reporter: EventUploader?) {
        useReporter(reporter)
    }

    override fun handle(event: Event) {
        val st = storage ?: return
        st.insert(event)
        if (canReport()) {
            scheduleReport(if (st.getLatestTime(category()) >= maxCount) 0L else cacheTimeout)
        }
    }

    override fun flush() {
        if (canReport()) {
            scheduleReport(0L)
        }
    }

    override fun onReportingStateChanged(reportable: Boolean) {
        if (reportable) {
            scheduleReport(0L)
        } else {
            cancelReport()
        }
    }

    override fun checkUpload() {
        val st = storage
        val rp = reporter
        if (st == null || rp == null || uploading || !canReport()) {
            return
        }
        val events = st.query(category(), QueryCondition(true, maxCount))
        if (events.isNotEmpty()) {
            uploading = true
            Logger.debug("moses-strategy-periodic") { "Report ${events.size} events" }
            rp.upload(events, this)
        }
    }

    /**
     * Reported events leave the store; more waiting events are reported next.
     */
    override fun onEventsReported(events: List<Event>) {
        uploading = false
        storage?.saveAll(events)
        if (canReport() && (storage?.getLatestTime(category()) ?: 0L) > 0L) {
            scheduleReport(0L)
        }
    }

    override fun onEventsFailed(events: List<Event>) {
        uploading = false
        if (canReport()) {
            scheduleReport(period)
        }
    }

    override fun toString(): String {
        return "Periodic strategy(period=$period, cacheTimeout=$cacheTimeout, maxCount=$maxCount)"
    }
}
