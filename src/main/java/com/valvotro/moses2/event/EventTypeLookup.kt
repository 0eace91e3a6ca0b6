/*
 * Maps an event name to its type provider, or returns null if the name is unknown.
 */
package com.valvotro.moses2.event

interface EventTypeLookup {
    fun findEventType(name: String): EventTypeProvider?
}
