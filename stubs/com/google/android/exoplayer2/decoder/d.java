// Stand-in for the media engine's DecoderCounters (shrunk name `decoder.d`).
package com.google.android.exoplayer2.decoder;

public final class d {
    public int decoderInitCount;
    public int renderedOutputBufferCount;
}
