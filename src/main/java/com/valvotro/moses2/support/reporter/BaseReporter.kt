/*
 * Base uploader that sends events only while the network is connected, and only one batch at a
 * time. After attach it registers with NetworkMonitor. Each connectivity change updates active and
 * notifies state listeners through tasks queued on the context. upload checks active and the
 * reporting flag, sets the flag and hands the batch to sendEvents; subclasses clear the flag with
 * clearReporting when a send ends. isUploading returns the connectivity state and isPaused returns
 * the in-flight flag.
 */
package com.valvotro.moses2.support.reporter

import com.valvotro.moses2.Logger
import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.upload.EventSerializer2
import com.valvotro.moses2.upload.EventUploader
import com.valvotro.moses2.event.Event
import com.valvotro.moses2.support.util.NetworkMonitor
import java.util.concurrent.CopyOnWriteArrayList

abstract class BaseReporter(val headers: Map<String, String>? = null) : EventUploader, NetworkMonitor.Listener {
    private var mosesContext: MosesContext? = null
    /**
     * Starts false, so uploads fail until a connectivity change reports connected.
     */
    private var active = false
    /**
     * Volatile because subclasses clear it from network callback threads.
     */
    @Volatile private var reporting = false
    private val listeners = CopyOnWriteArrayList<EventUploader.UploadStateListener>()
    private val categoryReporters: MutableMap<String, EventSerializer2> = HashMap()

    override fun isUploading(): Boolean {
        return active
    }

    override fun isPaused(): Boolean {
        return reporting
    }

    protected fun getContext(): MosesContext? {
        return mosesContext
    }

    override fun attach(mosesContext: MosesContext) {
        this.mosesContext = mosesContext

        //注册网络变化事件
        NetworkMonitor.instance.addListener(this)
    }

    override fun start() {
        NetworkMonitor.instance.removeListener(this)
        listeners.clear()
    }

    protected fun getCategoryReporter(category: String): EventSerializer2? {
        return categoryReporters[category]
    }


    protected fun clearReporting() {
        reporting = false
    }

    override fun addListener(listener: EventUploader.UploadStateListener) {
        listeners.add(listener)
        getContext()?.run {
            // A new listener gets the current state at once through a queued task; before attach
            // no such notification is sent.
            addTask { listener.onStateChanged(this@BaseReporter, active) }
        }
    }

    override fun removeListener(listener: EventUploader.UploadStateListener) {
        listeners.remove(listener)
    }

    override fun onConnectivityChanged(connected: Boolean) {
        // Repeated reports of the same state notify nobody.
        if (active != connected) {
            active = connected

            getContext()?.run {
                addTask { listeners.forEach { it.onStateChanged(this@BaseReporter, active) } }
            }
        }
    }

    /**
     * Synchronized so two callers cannot both pass the reporting check; an empty batch succeeds
     * even while offline.
     */
    @Synchronized
    override fun upload(events: List<Event>, listener: EventUploader.UploadCallback) {
        if (events.isEmpty()) {
            listener.onSuccess(events)
        } else if (!active || reporting) {
            listener.onFailure(events)
        } else {
            reporting = true
            try {
                sendEvents(events, listener)
            } catch (e: Exception) {
                Logger.error("Report error:", e)
                // Releasing the flag keeps a throwing sendEvents from blocking every later upload.
                clearReporting()
            }
        }
    }

    open fun sendEvents(events: List<Event>, listener: EventUploader.UploadCallback?): Unit {

    }
}
