/*
 * Takes events from registered sources and hands them to the StrategyManager on the context's
 * looper thread. handle either posts an event to an internal Handler or passes it to the bridge.
 * startHandler must run first, because before it local events are dropped silently. On the looper
 * each event runs through the context's interceptors, and only a non-null result reaches the
 * strategies.
 */
package com.valvotro.moses2.event

import android.content.ContentValues.TAG
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.strategy.StrategyManager
import java.lang.ref.WeakReference
import java.util.Collections

class EventCollector(
        private val mosesContext: MosesContext,
        private val eventBridge: EventBridge,
        private val strategyManager: StrategyManager)  : EventHandler {

    private var collectorHandler: CollectorHandler? = null

    /**
     * Setting mainProcess also switches the bridge on or off to match.
     */
    var mainProcess: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                eventBridge.enabled = value
            }
        }

    var enabled = true

    private var started = false
    private var destroyed = false
    private val sources = Collections.synchronizedSet(mutableSetOf<EventSource>())

    init {
        eventBridge.collector = this
    }

    override fun handle(event: Event) {
        if (!enabled) {
            return
        }

        // In a non-main process an event with feature bit 0 goes to the bridge, and every other
        // event stays local.
        if (mainProcess || !event.hasFeatures(Event.FEATURE_HANDLED_IN_MAIN_PROCESS)) {
            collectorHandler?.process(event)
        } else {
            eventBridge.send(event)
        }

    }

    fun registerSource(source: EventSource): Boolean {
        if (sources.add(source)) {
            source.collector = this
            return true
        } else {
            return false
        }
    }

    fun startHandler() {
        // Creates the handler once; repeated calls do nothing.
        if (!started && !destroyed) {
            collectorHandler = CollectorHandler(mosesContext.looper, this)
            started = true
        }
    }

    private fun handleEventInternal(event: Event) {
        // A new chain is built for each event because proceed consumes the iterator. An
        // interceptor returning null drops the event.
        val resultEvent = InterceptorChain(mosesContext.eventListeners.iterator()).proceed(event) ?: return
        strategyManager.handle(resultEvent)
    }

    private class CollectorHandler(looper: Looper, collector: EventCollector) : Handler(looper) {

        /**
         * A weak reference keeps queued messages from holding the collector; once it is collected,
         * messages are ignored.
         */
        private val collectorRef = WeakReference<EventCollector>(collector)

        companion object {
            private const val MSG_EVENT = 1
        }

        override fun handleMessage(msg: Message) {
            try {
                when (msg.what) {
                    MSG_EVENT -> collectorRef.get()?.handleEventInternal(msg.obj as Event)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Handle event error:", e)
            }
        }

        fun process(event:Event) {
            obtainMessage(MSG_EVENT, event).sendToTarget()
        }
    }

}
