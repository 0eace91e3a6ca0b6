// Stand-in for the media engine's DecoderInputBuffer (com.google.android.exoplayer2.decoder.DecoderInputBuffer).
package com.google.android.exoplayer2.decoder;

import java.nio.ByteBuffer;

public class DecoderInputBuffer extends Buffer {

    /** The buffer cannot grow; writing past its size fails. */
    public static final int BUFFER_REPLACEMENT_MODE_DISABLED = 0;
    /** The buffer grows as a heap buffer. */
    public static final int BUFFER_REPLACEMENT_MODE_NORMAL = 1;
    /** The buffer grows as a direct buffer. */
    public static final int BUFFER_REPLACEMENT_MODE_DIRECT = 2;

    /** Sample data, null until space is asked for. */
    public ByteBuffer data;

    /** Sample time in microseconds. */
    public long timeUs;

    private final int bufferReplacementMode;

    public DecoderInputBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    /** Makes room for length more bytes, keeping what was written. */
    public void ensureSpaceForWrite(int length) {
        int position = data == null ? 0 : data.position();
        int required = position + length;
        if (data != null && data.capacity() >= required) {
            return;
        }
        ByteBuffer grown;
        if (bufferReplacementMode == BUFFER_REPLACEMENT_MODE_NORMAL) {
            grown = ByteBuffer.allocate(required);
        } else if (bufferReplacementMode == BUFFER_REPLACEMENT_MODE_DIRECT) {
            grown = ByteBuffer.allocateDirect(required);
        } else {
            throw new IllegalStateException("Buffer too small (" + (data == null ? 0 : data.capacity()) + " < " + required
                    + ")");
        }
        if (position > 0) {
            data.flip();
            grown.put(data);
        }
        data = grown;
    }

    /** Flips the data so it can be read from the start. */
    public final void flip() {
        if (data != null) {
            data.flip();
        }
    }

    @Override
    public void clear() {
        super.clear();
        if (data != null) {
            data.clear();
        }
        timeUs = 0;
    }
}
