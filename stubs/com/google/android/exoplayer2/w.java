// Stand-in for the media engine's Timeline (shrunk name `w`) with its Window (`w.b`): one period per window.
package com.google.android.exoplayer2;

public abstract class w {

    public static final w EMPTY = new w() {
        @Override
        public int b() {
            return 0;
        }

        @Override
        public w.b a(int windowIndex, w.b window) {
            throw new IndexOutOfBoundsException();
        }
    };

    /** Number of windows. */
    public abstract int b();

    /** Fills window with the window at windowIndex and returns it. */
    public abstract w.b a(int windowIndex, w.b window);

    /** Whether the timeline has no window. */
    public final boolean a() {
        return b() == 0;
    }

    /** First window index, or -1 for an empty timeline. */
    public int b(boolean shuffleModeEnabled) {
        return a() ? -1 : 0;
    }

    /** A window of the timeline. */
    public static final class b {
        public Object tag;
        /** Whether seeking is possible in the window. */
        public boolean d;
        /** Whether the window may still change. */
        public boolean isDynamic;
        /** Duration in microseconds, or C.TIME_UNSET. */
        public long i = C.TIME_UNSET;

        /** Duration in milliseconds, or C.TIME_UNSET. */
        public long c() {
            return C.a(i);
        }
    }
}
