/*
 * Extends DefaultRenderersFactory to add one CourseVideoRenderer after the standard video
 * renderers, sharing their event handler and video listener. ExoMediaPlayer hands this factory to
 * SeekSyncExoPlayer, whose applyRendererSettings then addresses any renderer that implements
 * CourseOverlayController.
 */
package la.syverex.player.impl.exo;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Renderer;

import java.util.ArrayList;

import la.syverex.player.impl.exo.course.CourseVideoRenderer;

public class ExoRenderersFactory extends DefaultRenderersFactory {
    public ExoRenderersFactory(Context context) {
        super(context);
    }

    @Override
    protected void buildVideoRenderers(Context context, @Nullable com.google.android.exoplayer2.drm.DrmSessionManager<com.google.android.exoplayer2.drm.FrameworkMediaCrypto> drmSessionManager, long allowedVideoJoiningTimeMs, Handler eventHandler, com.google.android.exoplayer2.video.VideoRendererEventListener videoListener, int extensionRendererMode, ArrayList<Renderer> out) {
        // super runs first, so the default video renderers come before the course renderer in out.
        super.buildVideoRenderers(context, drmSessionManager, allowedVideoJoiningTimeMs, eventHandler, videoListener, extensionRendererMode, out);
        out.add(new CourseVideoRenderer(context, eventHandler, videoListener));
    }
}
