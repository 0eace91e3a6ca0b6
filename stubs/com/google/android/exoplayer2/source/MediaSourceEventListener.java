// Stand-in for the media engine's MediaSourceEventListener (com.google.android.exoplayer2.source.MediaSourceEventListener)
// with LoadEventInfo, MediaLoadData and its EventDispatcher: load events are posted to the listeners added to the media
// source.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners here hear loads without the window index and period id that the library's listener
 * methods also take, and each event is always posted to the listener's handler, whereas the
 * library runs it at once when that handler's looper is the current thread's.
 */
public interface MediaSourceEventListener {

    default void onLoadStarted(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}

    default void onLoadCompleted(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}

    default void onLoadCanceled(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}

    default void onLoadError(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error,
                             boolean wasCanceled) {}

    /** What a load read. */
    final class LoadEventInfo {
        public final DataSpec dataSpec;
        public final Uri uri;
        public final Map<String, List<String>> responseHeaders;
        public final long elapsedRealtimeMs;
        public final long loadDurationMs;
        public final long bytesLoaded;

        public LoadEventInfo(DataSpec dataSpec, Uri uri, Map<String, List<String>> responseHeaders, long elapsedRealtimeMs,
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
            return "LoadEventInfo(" + (uri != null ? uri : dataSpec != null ? dataSpec.uri : null) + ", "
                    + loadDurationMs + " ms, " + bytesLoaded + " bytes)";
        }
    }

    /** What kind of media a load was for. */
    final class MediaLoadData {
        /** 1 media, 4 manifest. */
        public final int dataType;

        /**
         * Only the data type is kept; the library's MediaLoadData also carries the track type,
         * format, selection reason and data, and media start and end times.
         */
        public MediaLoadData(int dataType) {
            this.dataType = dataType;
        }

        @Override
        public String toString() {
            return "MediaLoadData(type " + dataType + ")";
        }
    }

    final class EventDispatcher {

        static final class ListenerAndHandler {
            final Handler handler;
            final MediaSourceEventListener listener;

            ListenerAndHandler(Handler handler, MediaSourceEventListener listener) {
                this.handler = handler;
                this.listener = listener;
            }
        }

        private final CopyOnWriteArrayList<ListenerAndHandler> listeners;
        public final MediaSource.MediaPeriodId mediaPeriodId;

        EventDispatcher(CopyOnWriteArrayList<ListenerAndHandler> listeners, MediaSource.MediaPeriodId mediaPeriodId) {
            this.listeners = listeners;
            this.mediaPeriodId = mediaPeriodId;
        }

        public void loadStarted(DataSpec dataSpec, int dataType, long elapsedRealtimeMs) {
            // Listeners get null response headers for a started load, where the library gives an
            // empty map.
            final LoadEventInfo info = new LoadEventInfo(dataSpec, dataSpec != null ? dataSpec.uri : null, null,
                    elapsedRealtimeMs, 0, 0);
            final MediaLoadData data = new MediaLoadData(dataType);
            for (ListenerAndHandler entry : listeners) {
                entry.handler.post(() -> entry.listener.onLoadStarted(info, data));
            }
        }

        public void loadCompleted(DataSpec dataSpec, Uri uri, Map<String, List<String>> responseHeaders, int dataType,
                                  long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {
            final LoadEventInfo info = new LoadEventInfo(dataSpec, uri, responseHeaders, elapsedRealtimeMs, loadDurationMs,
                    bytesLoaded);
            final MediaLoadData data = new MediaLoadData(dataType);
            for (ListenerAndHandler entry : listeners) {
                entry.handler.post(() -> entry.listener.onLoadCompleted(info, data));
            }
        }

        public void loadCanceled(DataSpec dataSpec, Uri uri, Map<String, List<String>> responseHeaders, int dataType,
                                 long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {
            final LoadEventInfo info = new LoadEventInfo(dataSpec, uri, responseHeaders, elapsedRealtimeMs, loadDurationMs,
                    bytesLoaded);
            final MediaLoadData data = new MediaLoadData(dataType);
            for (ListenerAndHandler entry : listeners) {
                entry.handler.post(() -> entry.listener.onLoadCanceled(info, data));
            }
        }

        public void loadError(DataSpec dataSpec, Uri uri, Map<String, List<String>> responseHeaders, int dataType,
                              long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded, final IOException error,
                              final boolean wasCanceled) {
            final LoadEventInfo info = new LoadEventInfo(dataSpec, uri, responseHeaders, elapsedRealtimeMs, loadDurationMs,
                    bytesLoaded);
            final MediaLoadData data = new MediaLoadData(dataType);
            for (ListenerAndHandler entry : listeners) {
                entry.handler.post(() -> entry.listener.onLoadError(info, data, error, wasCanceled));
            }
        }
    }
}
