// Stand-in for the media engine's ParsingLoadable (com.google.android.exoplayer2.upstream.ParsingLoadable): reads a
// resource through a DataSource and parses it.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public final class ParsingLoadable<T> implements Loader.Loadable {

    public interface Parser<T> {
        T parse(Uri uri, InputStream inputStream) throws IOException;
    }

    /** What is loaded. */
    public final DataSpec dataSpec;

    /** Data type, e.g. 4 for a manifest. */
    public final int type;

    private final DataSource dataSource;
    private final Parser<? extends T> parser;
    private volatile T result;
    private volatile long bytesLoaded;

    public ParsingLoadable(DataSource dataSource, Uri uri, int type, Parser<? extends T> parser) {
        this.dataSource = dataSource;
        this.dataSpec = new DataSpec(uri);
        this.type = type;
        this.parser = parser;
    }

    /** The parsed result, or null before the load completes. */
    public T getResult() {
        return result;
    }

    public long bytesLoaded() {
        return bytesLoaded;
    }

    /** The uri read, or the requested one before opening. */
    public Uri getUri() {
        Uri uri = dataSource.getUri();
        return uri != null ? uri : dataSpec.uri;
    }

    public Map<String, List<String>> getResponseHeaders() {
        return dataSource.getResponseHeaders();
    }

    @Override
    public void cancelLoad() {
        // A parse runs to its end.
    }

    @Override
    public void load() throws IOException {
        bytesLoaded = 0;
        try {
            dataSource.open(dataSpec);
            result = parser.parse(getUri(), new InputStream() {
                private final byte[] single = new byte[1];

                @Override
                public int read() throws IOException {
                    return read(single, 0, 1) == -1 ? -1 : single[0] & 0xFF;
                }

                @Override
                public int read(byte[] buffer, int offset, int length) throws IOException {
                    if (length == 0) {
                        return 0;
                    }
                    int read = dataSource.read(buffer, offset, length);
                    if (read > 0) {
                        bytesLoaded += read;
                    }
                    return read;
                }
            });
        } finally {
            dataSource.close();
        }
    }
}
