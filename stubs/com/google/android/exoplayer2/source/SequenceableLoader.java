// Stand-in for the media engine's SequenceableLoader (com.google.android.exoplayer2.source.SequenceableLoader).
package com.google.android.exoplayer2.source;

public interface SequenceableLoader {

    /** Buffered position in microseconds, Long.MIN_VALUE at the end of the source. */
    long getBufferedPositionUs();

    /** Next load position in microseconds, Long.MIN_VALUE when loading is finished. */
    long getNextLoadPositionUs();

    /** Asks the loader to load; returns whether it made progress. */
    boolean continueLoading(long positionUs);

    /** Re-evaluates the buffer at the playback position. */
    void reevaluateBuffer(long positionUs);
}
