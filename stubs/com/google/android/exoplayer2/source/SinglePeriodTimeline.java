// Stand-in for the media engine's SinglePeriodTimeline (com.google.android.exoplayer2.source.SinglePeriodTimeline).
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Timeline;

public final class SinglePeriodTimeline extends Timeline {

    private final long durationUs;
    private final boolean isSeekable;
    private final boolean isDynamic;
    private final Object tag;

    public SinglePeriodTimeline(long durationUs, boolean isSeekable, boolean isDynamic, Object tag) {
        this.durationUs = durationUs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.tag = tag;
    }

    @Override
    public int getWindowCount() {
        return 1;
    }

    @Override
    public Timeline.Window getWindow(int windowIndex, Timeline.Window window) {
        if (windowIndex != 0) {
            throw new IndexOutOfBoundsException(String.valueOf(windowIndex));
        }
        // Only these four fields are set; the library also fills the window's default position,
        // start times and period indices.
        window.tag = tag;
        window.isSeekable = isSeekable;
        window.isDynamic = isDynamic;
        window.durationUs = durationUs;
        return window;
    }
}
