// Stand-in for the media engine's Player (com.google.android.exoplayer2.Player) and its EventListener.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface Player {

    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    /** Player events, delivered on the application looper. */
    interface EventListener {
        /** Timeline changed; reason 0 prepared, 1 reset, 2 dynamic. */
        default void onTimelineChanged(Timeline timeline, Object manifest, int reason) {}

        /** Tracks selected for the prepared period. */
        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}

        /** Loading started or stopped. */
        default void onLoadingChanged(boolean isLoading) {}

        /** Play-when-ready or playback state changed. */
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

        default void onRepeatModeChanged(int repeatMode) {}

        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

        /** Playback failed; the player goes idle. */
        default void onPlayerError(ExoPlaybackException error) {}

        /** Position jumped; reason 1 is a seek. */
        default void onPositionDiscontinuity(int reason) {}

        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

        /** A seek has been processed by the playback thread. */
        default void onSeekProcessed() {}
    }
}
