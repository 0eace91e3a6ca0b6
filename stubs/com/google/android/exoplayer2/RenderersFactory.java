// Stand-in for the media engine's RenderersFactory (com.google.android.exoplayer2.RenderersFactory).
package com.google.android.exoplayer2;

import android.os.Handler;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public interface RenderersFactory {

    /** Builds the renderers of a new player; events are posted through eventHandler. */
    Renderer[] createRenderers(Handler eventHandler, VideoRendererEventListener videoListener,
                               DrmSessionManager<FrameworkMediaCrypto> drmSessionManager);
}
