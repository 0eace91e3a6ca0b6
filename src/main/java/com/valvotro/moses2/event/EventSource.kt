/*
 * Base for event producers: emit logs an event and hands it to the attached collector, or drops it
 * when none is attached. A collector can be set only once, and replacing it requires setting null
 * first.
 */
package com.valvotro.moses2.event

import com.valvotro.moses2.Lifecycle
import com.valvotro.moses2.Logger

abstract class EventSource : Lifecycle {

    private var _collector: EventCollector? = null
    var collector: EventCollector?
        get() = _collector
        set(value) {
            if (_collector != null && value != null) {
                throw IllegalStateException("Event source already has a collector")
            }

            _collector = value
        }

    open fun emit(event: Event) {
        Logger.info { "Emit event -> $event" }
        _collector?.handle(event)
    }

    fun notifyEvent(event: Event) {
        emit(event)
    }

    abstract fun getLookup(): EventTypeLookup?
}
