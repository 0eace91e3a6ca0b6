/*
 * Resolves a category name to its event type provider.
 */
package com.valvotro.moses2.app

import com.valvotro.moses2.event.EventTypeLookup
import com.valvotro.moses2.event.EventTypeProvider

internal object AppEventTypeRegistry : EventTypeLookup {

    override fun findEventType(category: String): EventTypeProvider? {
        // Exact, case-sensitive match: "app" yields AppEventDescriptor, while "App" or any other
        // value yields null.
        return if (category == "app") {
            AppEventDescriptor
        } else {
            null
        }
    }

}
