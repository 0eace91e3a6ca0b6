// Stand-in for the media engine's Player (com.google.android.exoplayer2.Player) and its event listener (shrunk name `Player.a`).
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.f;

public interface Player {

    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    /** Player events, delivered on the application looper. */
    interface a {
        /** Timeline changed; reason 0 prepared, 1 reset, 2 dynamic. */
        default void a(Timeline timeline, Object manifest, int reason) {}

        /** Tracks selected for the prepared period. */
        default void a(TrackGroupArray trackGroups, f trackSelections) {}

        /** Loading started or stopped. */
        default void a(boolean isLoading) {}

        /** Play-when-ready or playback state changed. */
        default void a(boolean playWhenReady, int playbackState) {}

        /** Repeat mode changed. */
        default void a_(int repeatMode) {}

        /** Shuffle mode changed. */
        default void b(boolean shuffleModeEnabled) {}

        /** Playback failed; the player goes idle. */
        default void a(ExoPlaybackException error) {}

        /** Position jumped; reason 1 is a seek. */
        default void b(int reason) {}

        /** Playback parameters changed. */
        default void a(p playbackParameters) {}

        /** A seek has been processed by the playback thread. */
        default void a() {}
    }
}
