/*
 * Provides MediaV2Event as the event class handed back by this single provider object.
 */
package com.valvotro.moses2.media

import com.valvotro.moses2.event.Event
import com.valvotro.moses2.event.EventTypeProvider

object MediaEventDescriptor : EventTypeProvider {
    override fun getEventType(): Class<out Event> {
        return MediaV2Event::class.java
    }
}
