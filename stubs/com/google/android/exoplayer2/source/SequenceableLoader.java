// Stand-in for the media engine's SequenceableLoader (com.google.android.exoplayer2.source.SequenceableLoader).
package com.google.android.exoplayer2.source;

public interface SequenceableLoader {

    /** Buffered position in microseconds, Long.MIN_VALUE at the end of the source. */
    long d();

    /** Next load position in microseconds, Long.MIN_VALUE when loading is finished. */
    long e();

    /** Asks the loader to load; returns whether it made progress. */
    boolean c(long positionUs);

    /** Re-evaluates the buffer at the playback position. */
    void a(long positionUs);
}
