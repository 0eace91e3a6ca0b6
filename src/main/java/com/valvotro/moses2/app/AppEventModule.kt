/*
 * Base for event sources whose type lookup is AppEventTypeRegistry, which maps "app".
 */
package com.valvotro.moses2.app

import com.valvotro.moses2.event.EventSource
import com.valvotro.moses2.event.EventTypeLookup

abstract class AppEventModule : EventSource() {

    override fun getLookup(): EventTypeLookup? {
        return AppEventTypeRegistry
    }

}
