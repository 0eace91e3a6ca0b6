// Stand-in for the media engine's constants holder `C` (com.google.android.exoplayer2), written from the project's calls.
package com.google.android.exoplayer2;

public final class C {

    /** An unset time or duration. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    /** Marks a position at the end of the source. */
    public static final long TIME_END_OF_SOURCE = Long.MIN_VALUE;

    private C() {}

    /** Microseconds to milliseconds; an unset time stays unset. */
    public static long usToMs(long timeUs) {
        return timeUs == TIME_UNSET ? TIME_UNSET : timeUs / 1000;
    }

    /** Milliseconds to microseconds; an unset time stays unset. */
    public static long msToUs(long timeMs) {
        return timeMs == TIME_UNSET ? TIME_UNSET : timeMs * 1000;
    }
}
