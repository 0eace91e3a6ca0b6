/*
 * Forwards events the collector does not process locally; the enabled setter calls
 * onEnabledChanged only on a real change.
 */
package com.valvotro.moses2.event

abstract class EventBridge {

    private var _enabled = false
    var enabled: Boolean
        get() = _enabled
        set(value) {
            if (_enabled != value) {
                _enabled = value
                onEnabledChanged(value)
            }
        }

    var collector: EventHandler? = null

    abstract fun onEnabledChanged(enabled: Boolean)

    abstract fun send(event: Event)
}
