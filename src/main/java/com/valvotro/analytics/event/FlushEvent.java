/*
 * Event carrying just a user id plus the FLAG_FLUSH_USER_EVENTS bit.
 */
package com.valvotro.analytics.event;

public final class FlushEvent extends Event {
    public FlushEvent(long userId) {
        setUserId(userId);
        addFlags(FLAG_FLUSH_USER_EVENTS);
    }
}
