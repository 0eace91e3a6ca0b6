// Stand-in for the media engine's SimpleExoPlayer (com.google.android.exoplayer2.SimpleExoPlayer), with the methods the
// project calls. Holds the renderers, the surface and the analytics listeners; the private field `player`
// (ExoPlayerImpl) holds `internalPlayer`, whose `handler` takes message 2 for a round of rendering.
package com.google.android.exoplayer2;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements ExoPlayer {

    /** The renderers, in the order the renderers factory built them. */
    protected final Renderer[] renderers;

    private final ExoPlayerImpl player;
    private final ComponentListener componentListener = new ComponentListener();
    private final CopyOnWriteArraySet<AnalyticsListener> analyticsListeners = new CopyOnWriteArraySet<>();

    private MediaSource mediaSource;
    private SurfaceHolder surfaceHolder;
    private TextureView textureView;
    private Surface surface;
    private boolean ownsSurface;
    private float volume = 1f;

    /**
     * This stub never uses context, loadControl or bandwidthMeter, whereas the library player
     * hands loadControl and bandwidthMeter on to its internal player.
     */
    public SimpleExoPlayer(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector,
                           LoadControl loadControl, BandwidthMeter bandwidthMeter,
                           DrmSessionManager<FrameworkMediaCrypto> drmSessionManager,
                           Looper looper) {
        Handler eventHandler = new Handler(looper);
        renderers = renderersFactory.createRenderers(eventHandler, componentListener, drmSessionManager);
        player = new ExoPlayerImpl(renderers, trackSelector, looper);
        player.addListener(componentListener);
    }

    /** Adds a player event listener. */
    public void addListener(Player.EventListener listener) {
        player.addListener(listener);
    }

    /** Adds an analytics listener. */
    public void addAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.add(listener);
    }

    /** Prepares the player with the media source. */
    public void prepare(MediaSource mediaSource) {
        if (this.mediaSource != null) {
            this.mediaSource.removeEventListener(componentListener);
        }
        this.mediaSource = mediaSource;
        // The library registers this listener on the event handler built from the constructor's
        // looper, while this stub uses the calling thread's looper, or the main looper when the
        // calling thread has none.
        mediaSource.addEventListener(new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()),
                componentListener);
        player.prepare(mediaSource);
    }

    /** Sets whether playback goes on once ready. */
    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    /** Stops playback and releases the source; reset also clears the position and the timeline. */
    public void stop(boolean reset) {
        player.stop(reset);
    }

    /** Releases the player; it is not used afterwards. */
    public void release() {
        removeSurfaceCallbacks();
        if (surface != null && ownsSurface) {
            surface.release();
        }
        surface = null;
        player.release();
    }

    /** Seeks to the position in milliseconds. */
    public void seekTo(long positionMs) {
        AnalyticsListener.EventTime eventTime = eventTime();
        for (AnalyticsListener listener : analyticsListeners) {
            listener.onSeekStarted(eventTime);
        }
        player.seekTo(positionMs);
    }

    /** Sets the audio volume, 0 to 1. */
    public void setVolume(float volume) {
        this.volume = volume;
        for (Renderer renderer : renderers) {
            if (renderer.getTrackType() == 1) {
                player.createMessage(renderer).setType(2).setPayload(volume).send();
            }
        }
        AnalyticsListener.EventTime eventTime = eventTime();
        for (AnalyticsListener listener : analyticsListeners) {
            listener.onVolumeChanged(eventTime, volume);
        }
    }

    /** Playback position in milliseconds. */
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    /** The current timeline. */
    public Timeline getCurrentTimeline() {
        return player.getCurrentTimeline();
    }

    /** Index of the current window. */
    public int getCurrentWindowIndex() {
        // This stub always returns 0, unlike the library, which returns the internal player's
        // current window index, so every EventTime built here reports window 0.
        return 0;
    }

    /** Creates a message for a renderer, delivered on the playback thread once sent. */
    public PlayerMessage createMessage(Renderer target) {
        return player.createMessage(target);
    }

    public int getPlaybackState() {
        return player.getPlaybackState();
    }

    public boolean getPlayWhenReady() {
        return player.getPlayWhenReady();
    }

    public float getVolume() {
        return volume;
    }

    /** Renders onto the surface view's surface. */
    public void setVideoSurfaceView(SurfaceView surfaceView) {
        removeSurfaceCallbacks();
        surfaceHolder = surfaceView == null ? null : surfaceView.getHolder();
        if (surfaceHolder == null) {
            setVideoSurface(null, false);
            return;
        }
        surfaceHolder.addCallback(componentListener);
        Surface holderSurface = surfaceHolder.getSurface();
        setVideoSurface(holderSurface != null && holderSurface.isValid() ? holderSurface : null, false);
    }

    /** Stops rendering onto the surface view, if it is the current one. */
    public void clearVideoSurfaceView(SurfaceView surfaceView) {
        if (surfaceView != null && surfaceView.getHolder() == surfaceHolder) {
            removeSurfaceCallbacks();
            setVideoSurface(null, false);
        }
    }

    /** Renders onto the texture view. */
    public void setVideoTextureView(TextureView textureView) {
        removeSurfaceCallbacks();
        this.textureView = textureView;
        if (textureView == null) {
            setVideoSurface(null, false);
            return;
        }
        textureView.setSurfaceTextureListener(componentListener);
        SurfaceTexture texture = textureView.isAvailable() ? textureView.getSurfaceTexture() : null;
        setVideoSurface(texture == null ? null : new Surface(texture), true);
    }

    /** Stops rendering onto the texture view, if it is the current one. */
    public void clearVideoTextureView(TextureView textureView) {
        if (textureView != null && textureView == this.textureView) {
            removeSurfaceCallbacks();
            setVideoSurface(null, false);
        }
    }

    private void removeSurfaceCallbacks() {
        if (textureView != null) {
            if (textureView.getSurfaceTextureListener() == componentListener) {
                textureView.setSurfaceTextureListener(null);
            }
            textureView = null;
        }
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(componentListener);
            surfaceHolder = null;
        }
    }

    /** Sends the surface to the video renderers (message 1) and releases a previous surface made here. */
    private void setVideoSurface(Surface newSurface, boolean ownsNewSurface) {
        for (Renderer renderer : renderers) {
            if (renderer.getTrackType() == 2) {
                player.createMessage(renderer).setType(1).setPayload(newSurface).send();
            }
        }
        // When it replaces a surface, the library waits until each message above has reached its
        // renderer before releasing the old surface it owns, while this stub sends the messages
        // without waiting and releases the old surface at once.
        if (surface != null && surface != newSurface && ownsSurface) {
            surface.release();
        }
        surface = newSurface;
        ownsSurface = ownsNewSurface;
    }

    private AnalyticsListener.EventTime eventTime() {
        return new AnalyticsListener.EventTime(SystemClock.elapsedRealtime(), player.getCurrentTimeline(),
                getCurrentWindowIndex(), getCurrentPosition());
    }

    /**
     * Unlike the library's analytics collector, this listener passes no loading, repeat-mode,
     * shuffle-mode or playback-parameter changes, and no audio or decoder events, to analytics
     * listeners, so those AnalyticsListener callbacks are never called by this stub.
     */
    private final class ComponentListener implements Player.EventListener, VideoRendererEventListener,
            MediaSourceEventListener, SurfaceHolder.Callback, TextureView.SurfaceTextureListener {

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            AnalyticsListener.EventTime eventTime = eventTime();
            for (AnalyticsListener listener : analyticsListeners) {
                listener.onTimelineChanged(eventTime, reason);
            }
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            AnalyticsListener.EventTime eventTime = eventTime();
            for (AnalyticsListener listener : analyticsListeners) {
                listener.onTracksChanged(eventTime, trackGroups, trackSelections);
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            AnalyticsListener.EventTime eventTime = eventTime();
            for (AnalyticsListener listener : analyticsListeners) {
                listener.onPlayerStateChanged(eventTime, playWhenReady, playbackState);
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            AnalyticsListener.EventTime eventTime = eventTime();
            for (AnalyticsListener listener : analyticsListeners) {
                listener.onPlayerError(eventTime, error);
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            AnalyticsListener.EventTime eventTime = eventTime();
            for (AnalyticsListener listener : analyticsListeners) {
                listener.onPositionDiscontinuity(eventTime, reason);
            }
        }

        @Override
        public void onSeekProcessed() {
            AnalyticsListener.EventTime eventTime = eventTime();
            for (AnalyticsListener listener : analyticsListeners) {
                listener.onSeekProcessed(eventTime);
            }
        }

        // Video renderer events.

        @Override
        public void onRenderedFirstFrame(Surface renderedSurface) {
            AnalyticsListener.EventTime eventTime = eventTime();
            for (AnalyticsListener listener : analyticsListeners) {
                listener.onRenderedFirstFrame(eventTime, renderedSurface);
            }
        }

        // Media source load events.

        @Override
        public void onLoadStarted(MediaSourceEventListener.LoadEventInfo loadEventInfo,
                                  MediaSourceEventListener.MediaLoadData mediaLoadData) {
            AnalyticsListener.EventTime eventTime = eventTime();
            for (AnalyticsListener listener : analyticsListeners) {
                listener.onLoadStarted(eventTime, loadEventInfo, mediaLoadData);
            }
        }

        @Override
        public void onLoadCompleted(MediaSourceEventListener.LoadEventInfo loadEventInfo,
                                    MediaSourceEventListener.MediaLoadData mediaLoadData) {
            AnalyticsListener.EventTime eventTime = eventTime();
            for (AnalyticsListener listener : analyticsListeners) {
                listener.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData);
            }
        }

        @Override
        public void onLoadCanceled(MediaSourceEventListener.LoadEventInfo loadEventInfo,
                                   MediaSourceEventListener.MediaLoadData mediaLoadData) {
            AnalyticsListener.EventTime eventTime = eventTime();
            for (AnalyticsListener listener : analyticsListeners) {
                listener.onLoadCanceled(eventTime, loadEventInfo, mediaLoadData);
            }
        }

        @Override
        public void onLoadError(MediaSourceEventListener.LoadEventInfo loadEventInfo,
                                MediaSourceEventListener.MediaLoadData mediaLoadData, IOException error,
                                boolean wasCanceled) {
            AnalyticsListener.EventTime eventTime = eventTime();
            for (AnalyticsListener listener : analyticsListeners) {
                listener.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
            }
        }

        // Surface callbacks.

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            setVideoSurface(holder.getSurface(), false);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            AnalyticsListener.EventTime eventTime = eventTime();
            for (AnalyticsListener listener : analyticsListeners) {
                listener.onSurfaceSizeChanged(eventTime, width, height);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            setVideoSurface(null, false);
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            setVideoSurface(new Surface(texture), true);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            AnalyticsListener.EventTime eventTime = eventTime();
            for (AnalyticsListener listener : analyticsListeners) {
                listener.onSurfaceSizeChanged(eventTime, width, height);
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            setVideoSurface(null, false);
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }
    }
}
