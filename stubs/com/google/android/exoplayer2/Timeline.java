// Stand-in for the media engine's Timeline (com.google.android.exoplayer2.Timeline) with its Window: one period per window.
package com.google.android.exoplayer2;

public abstract class Timeline {

    public static final Timeline EMPTY = new Timeline() {
        @Override
        public int getWindowCount() {
            return 0;
        }

        @Override
        public Timeline.Window getWindow(int windowIndex, Timeline.Window window) {
            throw new IndexOutOfBoundsException();
        }
    };

    /** Number of windows. */
    public abstract int getWindowCount();

    /** Fills window with the window at windowIndex and returns it. */
    public abstract Timeline.Window getWindow(int windowIndex, Timeline.Window window);

    /** Whether the timeline has no window. */
    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    /** First window index, or -1 for an empty timeline. */
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : 0;
    }

    /** A window of the timeline. */
    public static final class Window {
        public Object tag;
        /** Whether seeking is possible in the window. */
        public boolean isSeekable;
        /** Whether the window may still change. */
        public boolean isDynamic;
        /** Duration in microseconds, or C.TIME_UNSET. */
        public long durationUs = C.TIME_UNSET;

        /** Duration in milliseconds, or C.TIME_UNSET. */
        public long getDurationMs() {
            return C.usToMs(durationUs);
        }
    }
}
