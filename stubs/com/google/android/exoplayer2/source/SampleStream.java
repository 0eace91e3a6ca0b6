// Stand-in for the media engine's SampleStream (com.google.android.exoplayer2.source.SampleStream).
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.io.IOException;

public interface SampleStream {

    /** Whether data can be read. */
    boolean isReady();

    /** Throws a load error of the stream. */
    void maybeThrowError() throws IOException;

    /** -5 format read, -4 buffer read, -3 nothing read. */
    int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, boolean formatRequired);

    int skipData(long positionUs);
}
