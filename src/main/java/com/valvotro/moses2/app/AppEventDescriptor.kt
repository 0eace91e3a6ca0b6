/*
 * Supplies AppV2Event as the event class that AppEventTypeRegistry returns for "app".
 */
package com.valvotro.moses2.app

import com.valvotro.moses2.event.Event
import com.valvotro.moses2.event.EventTypeProvider

internal object AppEventDescriptor : EventTypeProvider {

    override fun getEventType(): Class<out Event> {
        return AppV2Event::class.java
    }

}
