/*
 * Resolves event types by name, using lookups added through addLookup.
 */
package com.valvotro.moses2.event

interface EventRegistry {

    fun findEventType(name:String) : EventTypeProvider?

    fun addLookup(provider: EventTypeLookup)
}
