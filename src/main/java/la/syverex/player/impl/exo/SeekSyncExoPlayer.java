/*
 * Extends SimpleExoPlayer so settings can be pushed to custom renderers through player messages.
 * At construction it reads the internal playback handler by reflection and wraps it in a
 * MessageSender, which becomes the overlay callback. applyRendererSettings sends the host, and the
 * callback when one exists, to each renderer that implements CourseOverlayController.
 */
package la.syverex.player.impl.exo;

import android.content.Context;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.util.HandlerWrapper;

import java.lang.reflect.Field;

public class SeekSyncExoPlayer extends SimpleExoPlayer implements CourseOverlayController {

    /**
     * Lets a renderer post to the internal handler through the callback interface, without being
     * given the handler itself.
     */
    private class MessageSender implements CourseOverlayController.CourseOverlayCallback {

        private HandlerWrapper handler;
        MessageSender(HandlerWrapper handler) {
            this.handler = handler;
        }

        @Override
        public void requestRender() {
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * Stays null when any reflection step in initInternalHandler fails, and then
     * applyRendererSettings sends only the host.
     */
    private CourseOverlayController.CourseOverlayCallback overlayCallback;

    public SeekSyncExoPlayer(Context context, RenderersFactory renderersFactory, com.google.android.exoplayer2.trackselection.TrackSelector trackSelector, LoadControl loadControl, com.google.android.exoplayer2.upstream.BandwidthMeter bandwidthMeter, @Nullable com.google.android.exoplayer2.drm.DrmSessionManager<com.google.android.exoplayer2.drm.FrameworkMediaCrypto> drmSessionManager, Looper looper) {
        super(context, renderersFactory, trackSelector, loadControl, bandwidthMeter, drmSessionManager, looper);
        // Runs after super, because the fields it reads are set up by the SimpleExoPlayer
        // constructor.
        initInternalHandler();
    }

    @Override
    public void applyRendererSettings(CourseDisplayHost host) {
        // renderers is the array the renderers factory produced, so it includes the
        // CourseVideoRenderer added by ExoRenderersFactory.
        for (Renderer renderer : this.renderers) {
            if (renderer instanceof CourseOverlayController) {

                // createMessage targets the given renderer, and send queues the type and payload
                // for delivery to it.
                this.createMessage(renderer)
                        .setType(100)
                        .setPayload(host)
                        .send();

                if (overlayCallback != null) {
                    this.createMessage(renderer)
                            .setType(101)
                            .setPayload(overlayCallback)
                            .send();
                }
            }
        }
    }

    // fetches the internal player's handler through reflection
    private void initInternalHandler() {
        try {
            // getClass().getSuperclass() is SimpleExoPlayer only while this class is not
            // subclassed further. A subclass would make this lookup miss.
            Field superPlayerField = this.getClass().getSuperclass().getDeclaredField("player");
            superPlayerField.setAccessible(true);
            Object playerImpl = superPlayerField.get(this);

            // Each step reads a private field by name from the previous object. Any missing class
            // or field throws and ends in the catch, leaving overlayCallback null.
            Field internalPlayerField = Class.forName("com.google.android.exoplayer2.ExoPlayerImpl").getDeclaredField("internalPlayer");
            internalPlayerField.setAccessible(true);
            Object playerInternalImpl = internalPlayerField.get(playerImpl);

            Field internalHandlerField = Class.forName("com.google.android.exoplayer2.ExoPlayerImplInternal").getDeclaredField("handler");
            internalHandlerField.setAccessible(true);
            Object internalHandler = internalHandlerField.get(playerInternalImpl);

            // The cast assumes the handler field holds a HandlerWrapper. A ClassCastException is
            // also caught by the same catch.
            this.overlayCallback = new MessageSender((HandlerWrapper) internalHandler);
        } catch (Exception e) {
        }
    }
}
