// Stand-in for the media engine's MediaSourceEventListener (com.google.android.exoplayer2.source.MediaSourceEventListener)
// with its EventDispatcher: load events are posted to the listeners added to the media source.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public interface MediaSourceEventListener extends p {

    final class EventDispatcher {

        static final class ListenerAndHandler {
            final Handler handler;
            final p listener;

            ListenerAndHandler(Handler handler, p listener) {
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
            final p.b info = new p.b(dataSpec, dataSpec != null ? dataSpec.a : null, null, elapsedRealtimeMs, 0, 0);
            final p.c data = new p.c(dataType);
            for (ListenerAndHandler entry : listeners) {
                entry.handler.post(() -> entry.listener.onLoadStarted(info, data));
            }
        }

        /** A load completed. */
        public void a(DataSpec dataSpec, Uri uri, Map<String, List<String>> responseHeaders, int dataType,
                      long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {
            final p.b info = new p.b(dataSpec, uri, responseHeaders, elapsedRealtimeMs, loadDurationMs, bytesLoaded);
            final p.c data = new p.c(dataType);
            for (ListenerAndHandler entry : listeners) {
                entry.handler.post(() -> entry.listener.onLoadCompleted(info, data));
            }
        }

        /** A load was canceled. */
        public void b(DataSpec dataSpec, Uri uri, Map<String, List<String>> responseHeaders, int dataType,
                      long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {
            final p.b info = new p.b(dataSpec, uri, responseHeaders, elapsedRealtimeMs, loadDurationMs, bytesLoaded);
            final p.c data = new p.c(dataType);
            for (ListenerAndHandler entry : listeners) {
                entry.handler.post(() -> entry.listener.onLoadCanceled(info, data));
            }
        }

        public void loadError(DataSpec dataSpec, Uri uri, Map<String, List<String>> responseHeaders, int dataType,
                              long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded, final IOException error,
                              final boolean wasCanceled) {
            final p.b info = new p.b(dataSpec, uri, responseHeaders, elapsedRealtimeMs, loadDurationMs, bytesLoaded);
            final p.c data = new p.c(dataType);
            for (ListenerAndHandler entry : listeners) {
                entry.handler.post(() -> entry.listener.onLoadError(info, data, error, wasCanceled));
            }
        }
    }
}
