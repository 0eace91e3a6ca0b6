// Stand-in for the media engine's MediaSourceEventListener under its shrunk name `p`, with LoadEventInfo (`p.b`) and
// MediaLoadData (`p.c`).
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface p {

    default void onLoadStarted(b loadEventInfo, c mediaLoadData) {}

    default void onLoadCompleted(b loadEventInfo, c mediaLoadData) {}

    default void onLoadCanceled(b loadEventInfo, c mediaLoadData) {}

    default void onLoadError(b loadEventInfo, c mediaLoadData, IOException error, boolean wasCanceled) {}

    /** What a load read. */
    final class b {
        public final DataSpec dataSpec;
        public final Uri uri;
        public final Map<String, List<String>> responseHeaders;
        public final long elapsedRealtimeMs;
        public final long loadDurationMs;
        public final long bytesLoaded;

        public b(DataSpec dataSpec, Uri uri, Map<String, List<String>> responseHeaders, long elapsedRealtimeMs,
                 long loadDurationMs, long bytesLoaded) {
            this.dataSpec = dataSpec;
            this.uri = uri;
            this.responseHeaders = responseHeaders;
            this.elapsedRealtimeMs = elapsedRealtimeMs;
            this.loadDurationMs = loadDurationMs;
            this.bytesLoaded = bytesLoaded;
        }

        @Override
        public String toString() {
            return "LoadEventInfo(" + (uri != null ? uri : dataSpec != null ? dataSpec.a : null) + ", "
                    + loadDurationMs + " ms, " + bytesLoaded + " bytes)";
        }
    }

    /** What kind of media a load was for. */
    final class c {
        /** 1 media, 4 manifest. */
        public final int dataType;

        public c(int dataType) {
            this.dataType = dataType;
        }

        @Override
        public String toString() {
            return "MediaLoadData(type " + dataType + ")";
        }
    }
}
