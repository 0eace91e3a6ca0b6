/*
 * Abstract base for serializable analytics events. It holds a user id, priority, a bit set of
 * flags, a timestamp and a record id. Its numeric type is not stored but read from the subclass's
 * EventType annotation at runtime.
 */
package com.valvotro.analytics.event;

import java.io.Serializable;

public abstract class Event implements Serializable {
    public static final int NO_TYPE = -1;
    public static final long NO_USER_ID = -1;
    public static final int NO_PRIORITY = -1;

    public static final int FLAG_FLUSH_USER_EVENTS = 1 << 0;

    public static final int FLAG_SEND_IMMEDIATELY = 1 << 2;

    public static final int FLAG_DISPOSE_ON_UPLOAD_FAILURE = 1 << 3;

    public static final int FLAG_EMPTY = 1 << 4;

    private long mUserId;
    private int mPriority;
    private int mFlags;
    private long mTimestamp;
    private long mRecordId;

    public long getUserId() {
        return mUserId;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }

    public int getPriority() {
        return mPriority;
    }

    public void setPriority(int priority) {
        mPriority = priority;
    }

    /**
     * Reads the annotation on the runtime class, so an AppEvent yields 1. An unannotated subclass
     * such as FlushEvent yields 0, not NO_TYPE.
     */
    public int getType() {
        EventType type = this.getClass().getAnnotation(EventType.class);
        return type != null ? type.value() : 0;
    }

    public int getFlags() {
        return mFlags;
    }

    public void addFlags(int flags) {
        mFlags |= flags;
    }

    /**
     * Replaces the whole bit set, while addFlags ORs new bits into it.
     */
    public void setFlags(int flags) {
        mFlags = flags;
    }

    /**
     * True only when every requested bit is set. With flags 5 (bits 0 and 2), hasFlags(1) is true
     * and hasFlags(3) is false; hasFlags(0) is always true.
     */
    public boolean hasFlags(int flags) {
        return (mFlags & flags) == flags;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(long timestamp) {
        mTimestamp = timestamp;
    }

    public long getRecordId() {
        return mRecordId;
    }

    public void setRecordId(long recordId) {
        mRecordId = recordId;
    }
}
