package com.valvotro.moses2.support

import com.valvotro.moses2.event.EventRegistry
import com.valvotro.moses2.event.EventTypeLookup
import com.valvotro.moses2.event.EventTypeProvider

/**
 * Keeps the list of event sources to resolve unknown event category by category.
 */
internal class EventSourceRegistry : EventRegistry {

    /**
     * Iteration order of a HashSet is unspecified, so with several sources knowing a category the
     * one returned is not fixed. Adding an equal lookup twice keeps one entry.
     */
    private val eventSources = HashSet<EventTypeLookup>()

    /**
     * Adds an new source of provider
     */
    override fun addLookup(eventSourceInfo: EventTypeLookup) {
        this.eventSources.add(eventSourceInfo)
    }

    /**
     * Finds event type by the given category. Returns the first type found among the registered
     * sources, or null if none of them knows the category.
     */
    override fun findEventType(category: String): EventTypeProvider? {
        eventSources.forEach { s ->
            s.findEventType(category)?.let {
                return it
            }
        }
        return null
    }
}
