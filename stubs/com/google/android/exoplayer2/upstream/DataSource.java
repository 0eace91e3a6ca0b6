// Stand-in for the media engine's DataSource (com.google.android.exoplayer2.upstream.DataSource) and its Factory.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface DataSource {

    interface Factory {
        DataSource createDataSource();
    }

    void addTransferListener(TransferListener transferListener);

    /** Opens the resource; returns its length in bytes, or -1 when unknown. */
    long open(DataSpec dataSpec) throws IOException;

    /** Reads up to length bytes; -1 at the end of the resource. */
    int read(byte[] buffer, int offset, int length) throws IOException;

    /** The opened uri, or null. */
    Uri getUri();

    /** Response headers of the opened resource; empty when there are none. */
    Map<String, List<String>> getResponseHeaders();

    /** Closes the resource. */
    void close() throws IOException;
}
