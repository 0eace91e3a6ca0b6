// Stand-in for the media engine's player core (com.google.android.exoplayer2.ExoPlayerImpl): application-side state and
// listener delivery on the application looper; the work runs in ExoPlayerImplInternal.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Numbers the renderers, forwards each command to the playback-thread object and mirrors
 * play-when-ready, playback state and timeline from events posted back on the application looper.
 * The released flag drops events that the playback thread still posts while it releases.
 */
final class ExoPlayerImpl implements ExoPlayer {

    private final ExoPlayerImplInternal internalPlayer;
    private final Handler eventHandler;
    private final CopyOnWriteArraySet<Player.EventListener> listeners = new CopyOnWriteArraySet<>();

    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private Timeline timeline = Timeline.EMPTY;
    private boolean released;

    ExoPlayerImpl(Renderer[] renderers, TrackSelector trackSelector, Looper looper) {
        eventHandler = new Handler(looper);
        for (int i = 0; i < renderers.length; i++) {
            renderers[i].setIndex(i);
        }
        internalPlayer = new ExoPlayerImplInternal(renderers, trackSelector, this, eventHandler);
    }

    void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    void prepare(MediaSource mediaSource) {
        internalPlayer.prepare(mediaSource);
    }

    void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            internalPlayer.setPlayWhenReady(playWhenReady);
            for (Player.EventListener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, playbackState);
            }
        }
    }

    void seekTo(long positionMs) {
        internalPlayer.seekTo(C.msToUs(Math.max(0, positionMs)));
    }

    void stop(boolean reset) {
        internalPlayer.stop(reset);
    }

    void release() {
        released = true;
        internalPlayer.release();
        eventHandler.removeCallbacksAndMessages(null);
    }

    long getCurrentPosition() {
        return C.usToMs(internalPlayer.getPositionUs());
    }

    Timeline getCurrentTimeline() {
        return timeline;
    }

    int getPlaybackState() {
        return playbackState;
    }

    boolean getPlayWhenReady() {
        return playWhenReady;
    }

    PlayerMessage createMessage(Renderer target) {
        return new PlayerMessage(internalPlayer, target);
    }

    // Events from the playback thread, run on the application looper.

    void onPlaybackStateChanged(int state) {
        if (!released && playbackState != state) {
            playbackState = state;
            for (Player.EventListener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, state);
            }
        }
    }

    void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        if (!released) {
            this.timeline = timeline;
            for (Player.EventListener listener : listeners) {
                listener.onTimelineChanged(timeline, manifest, reason);
            }
        }
    }

    void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        if (!released) {
            for (Player.EventListener listener : listeners) {
                listener.onTracksChanged(trackGroups, trackSelections);
            }
        }
    }

    void onSeekProcessed() {
        if (!released) {
            // Unlike the library, which reports the seek discontinuity from seekTo itself, this
            // stub reports it only once the seek is processed.
            for (Player.EventListener listener : listeners) {
                // 1: the position jumped because of a seek.
                listener.onPositionDiscontinuity(1);
                listener.onSeekProcessed();
            }
        }
    }

    void onPlayerError(ExoPlaybackException error) {
        if (!released) {
            for (Player.EventListener listener : listeners) {
                listener.onPlayerError(error);
            }
        }
    }
}
