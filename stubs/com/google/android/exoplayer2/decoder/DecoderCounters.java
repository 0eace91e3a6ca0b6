// Stand-in for the media engine's DecoderCounters (com.google.android.exoplayer2.decoder.DecoderCounters).
package com.google.android.exoplayer2.decoder;

public final class DecoderCounters {
    public int decoderInitCount;
    public int renderedOutputBufferCount;
}
