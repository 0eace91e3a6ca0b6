// Stand-in for the media engine's AnalyticsListener (shrunk name `a.b`) and its EventTime (`a.b.a`).
// Every callback has an empty default; the stand-in player reports state, timeline, seek, track, error, volume, surface
// and load events.
package com.google.android.exoplayer2.a;

import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.p;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.f;
import com.google.android.exoplayer2.Timeline;

import java.io.IOException;

public interface b {

    /** When and where in playback an event happened. */
    final class a {
        public final long realtimeMs;
        public final Timeline timeline;
        public final int windowIndex;
        public final long currentPlaybackPositionMs;

        public a(long realtimeMs, Timeline timeline, int windowIndex, long currentPlaybackPositionMs) {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.currentPlaybackPositionMs = currentPlaybackPositionMs;
        }

        @Override
        public String toString() {
            return "EventTime(" + realtimeMs + ", window " + windowIndex + ", " + currentPlaybackPositionMs + " ms)";
        }
    }

    /** Play-when-ready or playback state changed. */
    default void a(a eventTime, boolean playWhenReady, int playbackState) {}

    /** Timeline changed. */
    default void a(a eventTime, int reason) {}

    /** Position discontinuity. */
    default void b(a eventTime, int reason) {}

    /** Seek started. */
    default void a(a eventTime) {}

    /** Seek processed. */
    default void b(a eventTime) {}

    default void a(a eventTime, p playbackParameters) {}

    /** Repeat mode changed. */
    default void c(a eventTime, int repeatMode) {}

    /** Shuffle mode changed. */
    default void a(a eventTime, boolean shuffleModeEnabled) {}

    /** Loading changed. */
    default void b(a eventTime, boolean isLoading) {}

    default void a(a eventTime, ExoPlaybackException error) {}

    default void a(a eventTime, TrackGroupArray trackGroups, f trackSelections) {}

    /** Load started. */
    default void a(a eventTime, com.google.android.exoplayer2.source.p.b loadEventInfo,
                   com.google.android.exoplayer2.source.p.c mediaLoadData) {}

    /** Load completed. */
    default void b(a eventTime, com.google.android.exoplayer2.source.p.b loadEventInfo,
                   com.google.android.exoplayer2.source.p.c mediaLoadData) {}

    /** Load canceled. */
    default void c(a eventTime, com.google.android.exoplayer2.source.p.b loadEventInfo,
                   com.google.android.exoplayer2.source.p.c mediaLoadData) {}

    /** Load error. */
    default void a(a eventTime, com.google.android.exoplayer2.source.p.b loadEventInfo,
                   com.google.android.exoplayer2.source.p.c mediaLoadData, IOException error, boolean wasCanceled) {}

    /** Downstream format changed. */
    default void a(a eventTime, com.google.android.exoplayer2.source.p.c mediaLoadData) {}

    /** Media period created. */
    default void c(a eventTime) {}

    /** Media period released. */
    default void d(a eventTime) {}

    /** Reading started. */
    default void e(a eventTime) {}

    /** Bandwidth estimate. */
    default void a(a eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {}

    /** Surface size changed. */
    default void a(a eventTime, int width, int height) {}

    default void a(a eventTime, Metadata metadata) {}

    /** Decoder enabled. */
    default void a(a eventTime, int trackType, com.google.android.exoplayer2.decoder.d decoderCounters) {}

    /** Decoder initialized. */
    default void a(a eventTime, int trackType, String decoderName, long initializationDurationMs) {}

    /** Decoder input format changed. */
    default void a(a eventTime, int trackType, Format format) {}

    /** Decoder disabled. */
    default void b(a eventTime, int trackType, com.google.android.exoplayer2.decoder.d decoderCounters) {}

    /** Audio session id set. */
    default void d(a eventTime, int audioSessionId) {}

    /** Volume changed. */
    default void a(a eventTime, float volume) {}

    /** Audio underrun. */
    default void b(a eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {}

    /** Dropped video frames. */
    default void a(a eventTime, int droppedFrames, long elapsedMs) {}

    /** Video size changed. */
    default void a(a eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {}

    /** First frame rendered onto the surface. */
    default void a(a eventTime, Surface surface) {}

    /** DRM session error. */
    default void a(a eventTime, Exception error) {}

    /** DRM keys loaded. */
    default void f(a eventTime) {}

    /** DRM keys restored. */
    default void g(a eventTime) {}

    /** DRM keys removed. */
    default void h(a eventTime) {}

    /** Media period's upstream data discarded. */
    default void i(a eventTime) {}
}
