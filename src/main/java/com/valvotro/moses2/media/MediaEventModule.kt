/*
 * Base event source whose lookup is always MediaEventGroup, tying subclasses to the media
 * category.
 */
package com.valvotro.moses2.media

import com.valvotro.moses2.event.EventSource
import com.valvotro.moses2.event.EventTypeLookup

abstract class MediaEventModule : EventSource() {
    override fun getLookup(): EventTypeLookup? {
        return MediaEventGroup
    }
}
