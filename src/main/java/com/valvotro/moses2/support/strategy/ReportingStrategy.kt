/*
 * Binds a reporting strategy to the event store and uploader of its category and funnels uploader
 * callbacks through handler messages, so checkUpload, onEventsReported, onEventsFailed and
 * onReportingStateChanged run from handleMessage. Store and uploader come from the context on
 * attach and whenever the context announces a new one for this category, unless fixed with
 * useStorage or useReporter. Uploading is allowed only while the uploader reports uploading and is
 * not paused. start releases both references and the context listeners.
 */
package com.valvotro.moses2.support.strategy

import android.os.Message
import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.upload.EventUploader
import com.valvotro.moses2.event.Event
import com.valvotro.moses2.store.EventStore
import com.valvotro.moses2.support.util.RetryBackoff

abstract class ReportingStrategy : ConfigAwareStrategy(),
    EventUploader.UploadCallback, EventUploader.UploadStateListener,
    MosesContext.UploadListener, MosesContext.HandlerListener, MosesContext.Task {

    companion object {
        private const val MSG_REPORT_EVENTS = 1
        private const val MSG_ON_EVENT_INSERTED = 2
        private const val MSG_ON_EVENT_FAILED = 3
        private const val MSG_ON_REPORTING_STATE_CHANGED = 4
    }

    /**
     * Replacing the store unregisters the old one from the context and registers the new one;
     * assigning the same instance does nothing.
     */
    protected var storage : EventStore? = null
        private set(value) {
            val old = field
            if (old != value) {
                old?.let {
                    context?.unregister(it)
                }
                field = value
                field?.let {
                    context?.register(it)
                }
            }
        }
    /**
     * Besides registration, the strategy moves as listener to the new uploader and re-reads its
     * state, which can post a reporting-state message.
     */
    protected var reporter: EventUploader? = null
        private set(value) {
            val old = field
            if (old != value) {
                old?.let {
                    it.removeListener(this)
                    context?.unregister(it)
                }
                field = value
                field?.let {
                    it.addListener(this)
                    context?.register(it)
                }
                updateReporterState()
            }
        }

    /**
     * While true, attach and onUpload fetch the uploader from the context; useReporter sets it
     * false, and nothing here sets it back.
     */
    private var reporterEnabled = true
    /**
     * Holds the cached result of isUploading, changed only by updateReporterState; it starts
     * false, so nothing is reportable until an uploader reports uploading.
     */
    private var reporterAvailable = false

    private var storageEnabled = true

    var timer : RetryBackoff? = null

    override fun attach(mosesContext: MosesContext) {
        super.attach(mosesContext)
        // Register storage and reporter
        reporter?.let {
            mosesContext.register(it)
        }
        storage?.let {
            mosesContext.register(it)
        }
        // Get reporter and storage if necessary
        if (reporterEnabled) {
            reporter = mosesContext.getUploader(category())
        }
        if (storageEnabled) {
            storage = mosesContext.getEventHandler(category())
        }
        mosesContext.addUploadListener(this)
        mosesContext.addHandlerListener(this)
        mosesContext.addTask(this)
    }

    override fun flush() {
    }

    override fun execute() {
        flush()
    }

    override fun start() {
        super.start()
        // Nulling through the setters unregisters both from the context and detaches this listener
        // from the uploader.
        reporter = null
        storage = null
        context?.removeUploadListener(this)
        context?.removeHandlerListener(this)
        context?.removeTask(this)
    }


    /**
     * The passed store is ignored; the context is asked again for this category's handler.
     */
    override fun onHandler(category: String, storage: EventStore) {
        if (category() == category && storageEnabled) {
            this.storage = context?.getEventHandler(category)
        }
    }

    override fun onUpload(category: String, uploader: EventUploader) {
        if (category() == category && reporterEnabled) {
            reporter = context?.getUploader(category)
        }
    }

    // A reporter set here is no longer looked up from the context
    fun useReporter(reporter: EventUploader?) {
        reporterEnabled = false
        this.reporter = reporter
    }

    // A storage set here is no longer looked up from the context
    fun useStorage(storage: EventStore?) {
        storageEnabled = false
        this.storage = storage
    }

    private fun updateReporterState() {
        val state = reporter?.isUploading() ?: false
        // Posts only on a transition, e.g. false to true, so repeated state callbacks with the
        // same value post nothing.
        if (state != reporterAvailable) {
            reporterAvailable = state
            postReportingState()
        }
    }

    protected fun canReport(): Boolean {
        // A null reporter makes isPaused() == false fail, so no reporter means no reporting.
        return reporterAvailable && reporter?.isPaused() == false
    }

    protected abstract fun onReportingStateChanged(reportable: Boolean)
    protected abstract fun checkUpload()

    override fun onStateChanged(uploader: EventUploader, state: Boolean) {
        updateReporterState()
    }

    override fun onSuccess(events: List<Event>) {
        postInsertEvents(events)
    }

    override fun onFailure(events: List<Event>) {
        postFailedEvents(events)
    }

    protected abstract fun onEventsReported(events: List<Event>)
    protected abstract fun onEventsFailed(events: List<Event>)

    protected fun scheduleReport(delayMS: Long) {
        withHandler {
            it?.let { handler ->
                if (!handler.hasMessages(MSG_REPORT_EVENTS)) {
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_REPORT_EVENTS), delayMS)
                }
            }
        }
    }

    protected fun cancelReport() {
        withHandler {
            it?.removeMessages(MSG_REPORT_EVENTS)
        }
    }

    private fun postInsertEvents(events: List<Event>) {
        withHandler {
            it?.obtainMessage(MSG_ON_EVENT_INSERTED, events)?.sendToTarget()
        }
    }

    private fun postFailedEvents(events: List<Event>) {
        withHandler {
            it?.obtainMessage(MSG_ON_EVENT_FAILED, events)?.sendToTarget()
        }
    }

    private fun postReportingState() {
        withHandler {
            it?.obtainMessage(MSG_ON_REPORTING_STATE_CHANGED)?.sendToTarget()
        }
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            MSG_REPORT_EVENTS -> {
                checkUpload()
            }
            MSG_ON_EVENT_INSERTED -> {
                @Suppress("UNCHECKED_CAST")
                onEventsReported(msg.obj as List<Event>)
            }
            MSG_ON_EVENT_FAILED -> {
                @Suppress("UNCHECKED_CAST")
                onEventsFailed(msg.obj as List<Event>)
            }
            MSG_ON_REPORTING_STATE_CHANGED -> {
                // Reads reporterAvailable when handled, so several queued state messages all pass
                // the latest value.
                onReportingStateChanged(reporterAvailable)
            }
        }
    }
}
