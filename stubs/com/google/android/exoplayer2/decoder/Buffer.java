// Stand-in for the media engine's decoder buffer base (flags only).
package com.google.android.exoplayer2.decoder;

public abstract class Buffer {

    /** Flag of the buffer that ends a stream. */
    public static final int FLAG_END_OF_STREAM = 4;

    private int flags;

    /** Clears the flags. */
    public void clear() {
        flags = 0;
    }

    /** Adds a flag. */
    public final void addFlag(int flag) {
        flags |= flag;
    }

    /** Whether the buffer ends the stream. */
    public final boolean isEndOfStream() {
        return (flags & FLAG_END_OF_STREAM) != 0;
    }
}
