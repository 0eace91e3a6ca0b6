// Stand-in for the media engine's VideoRendererEventListener and its EventDispatcher
// (com.google.android.exoplayer2.video.VideoRendererEventListener), also the type the renderers factory hands on.
package com.google.android.exoplayer2.video;

import android.os.Handler;
import android.view.Surface;

public interface VideoRendererEventListener {

    /** A first frame was drawn onto the surface. */
    default void onRenderedFirstFrame(Surface surface) {}

    /** Posts events to the listener on the handler; both may be null, then nothing is sent. */
    final class EventDispatcher {
        private final Handler handler;
        private final VideoRendererEventListener listener;

        public EventDispatcher(Handler handler, VideoRendererEventListener listener) {
            this.handler = listener != null ? handler : null;
            this.listener = listener;
        }

        public void renderedFirstFrame(final Surface surface) {
            if (handler != null) {
                handler.post(() -> listener.onRenderedFirstFrame(surface));
            }
        }
    }
}
