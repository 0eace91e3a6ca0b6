// Stand-in for the media engine's DefaultRenderersFactory (com.google.android.exoplayer2.DefaultRenderersFactory).
// The stand-in has no codec renderers of its own: only renderers a subclass adds are built.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.ArrayList;

public class DefaultRenderersFactory implements RenderersFactory {

    private final Context context;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }

    @Override
    public Renderer[] createRenderers(Handler eventHandler, VideoRendererEventListener videoListener,
                                      DrmSessionManager<FrameworkMediaCrypto> drmSessionManager) {
        ArrayList<Renderer> out = new ArrayList<>();
        // 5000 ms joining time, extensions off.
        buildVideoRenderers(context, drmSessionManager, 5000, eventHandler, videoListener, 0, out);
        return out.toArray(new Renderer[0]);
    }

    /** Adds the video renderers to out. The stand-in has none of its own. */
    protected void buildVideoRenderers(Context context, DrmSessionManager<FrameworkMediaCrypto> drmSessionManager,
                     long allowedVideoJoiningTimeMs, Handler eventHandler, VideoRendererEventListener videoListener,
                     int extensionRendererMode, ArrayList<Renderer> out) {
    }
}
