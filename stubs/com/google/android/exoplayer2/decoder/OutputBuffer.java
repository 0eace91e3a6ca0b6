// Stand-in for the media engine's decoder OutputBuffer (com.google.android.exoplayer2.decoder.OutputBuffer).
package com.google.android.exoplayer2.decoder;

public abstract class OutputBuffer extends Buffer {

    /** Output time in microseconds. */
    public long timeUs;

    /** Releases the buffer once its output is used. */
    public abstract void release();
}
