/*
 * Resolves a category to its event type provider: exactly "media", case-sensitive, gives
 * MediaEventDescriptor; anything else gives null.
 */
package com.valvotro.moses2.media

import com.valvotro.moses2.event.EventTypeLookup
import com.valvotro.moses2.event.EventTypeProvider

object MediaEventGroup : EventTypeLookup {
    override fun findEventType(category: String): EventTypeProvider? {
        return if ("media" == category) {
            MediaEventDescriptor
        } else null
    }
}
