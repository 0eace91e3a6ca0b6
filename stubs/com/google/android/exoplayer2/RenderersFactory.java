// Stand-in for the media engine's RenderersFactory (com.google.android.exoplayer2.RenderersFactory).
package com.google.android.exoplayer2;

import android.os.Handler;

public interface RenderersFactory {

    /** Builds the renderers of a new player; events are posted through eventHandler. */
    Renderer[] createRenderers(Handler eventHandler, com.google.android.exoplayer2.video.VideoRendererEventListener videoListener,
                               com.google.android.exoplayer2.drm.DrmSessionManager<com.google.android.exoplayer2.drm.FrameworkMediaCrypto> drmSessionManager);
}
