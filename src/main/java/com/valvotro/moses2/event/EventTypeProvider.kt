/*
 * Supplies the concrete Event subclass for a resolved event type.
 */
package com.valvotro.moses2.event

interface EventTypeProvider {
    fun getEventType(): Class<out Event>
}
