// Stand-in for the media engine's AnalyticsListener (com.google.android.exoplayer2.analytics.AnalyticsListener) and its
// EventTime. Every callback has an empty default; the stand-in player reports state, timeline, seek, track, error, volume,
// surface and load events.
package com.google.android.exoplayer2.analytics;

import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSourceEventListener.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaSourceEventListener.MediaLoadData;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.io.IOException;

public interface AnalyticsListener {

    /** When and where in playback an event happened. */
    final class EventTime {
        /**
         * The library's EventTime also carries the media period id, the playback position of the
         * event itself and the total buffered duration, while this stub has only these four fields
         * and takes no constructor arguments for the others.
         */
        public final long realtimeMs;
        public final Timeline timeline;
        public final int windowIndex;
        public final long currentPlaybackPositionMs;

        public EventTime(long realtimeMs, Timeline timeline, int windowIndex, long currentPlaybackPositionMs) {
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

    default void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {}

    default void onTimelineChanged(EventTime eventTime, int reason) {}

    default void onPositionDiscontinuity(EventTime eventTime, int reason) {}

    default void onSeekStarted(EventTime eventTime) {}

    default void onSeekProcessed(EventTime eventTime) {}

    default void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters) {}

    default void onRepeatModeChanged(EventTime eventTime, int repeatMode) {}

    default void onShuffleModeChanged(EventTime eventTime, boolean shuffleModeEnabled) {}

    default void onLoadingChanged(EventTime eventTime, boolean isLoading) {}

    default void onPlayerError(EventTime eventTime, ExoPlaybackException error) {}

    default void onTracksChanged(EventTime eventTime, TrackGroupArray trackGroups,
                                 TrackSelectionArray trackSelections) {}

    default void onLoadStarted(EventTime eventTime, LoadEventInfo loadEventInfo,
                               MediaLoadData mediaLoadData) {}

    default void onLoadCompleted(EventTime eventTime, LoadEventInfo loadEventInfo,
                                 MediaLoadData mediaLoadData) {}

    default void onLoadCanceled(EventTime eventTime, LoadEventInfo loadEventInfo,
                                MediaLoadData mediaLoadData) {}

    default void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo,
                             MediaLoadData mediaLoadData, IOException error,
                             boolean wasCanceled) {}

    default void onDownstreamFormatChanged(EventTime eventTime, MediaLoadData mediaLoadData) {}

    default void onMediaPeriodCreated(EventTime eventTime) {}

    default void onMediaPeriodReleased(EventTime eventTime) {}

    default void onReadingStarted(EventTime eventTime) {}

    default void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded,
                                     long bitrateEstimate) {}

    default void onSurfaceSizeChanged(EventTime eventTime, int width, int height) {}

    default void onMetadata(EventTime eventTime, Metadata metadata) {}

    default void onDecoderEnabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters) {}

    default void onDecoderInitialized(EventTime eventTime, int trackType, String decoderName,
                                      long initializationDurationMs) {}

    default void onDecoderInputFormatChanged(EventTime eventTime, int trackType, Format format) {}

    default void onDecoderDisabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters) {}

    default void onAudioSessionId(EventTime eventTime, int audioSessionId) {}

    default void onVolumeChanged(EventTime eventTime, float volume) {}

    default void onAudioUnderrun(EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {}

    default void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {}

    default void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees,
                                    float pixelWidthHeightRatio) {}

    default void onRenderedFirstFrame(EventTime eventTime, Surface surface) {}

    default void onDrmSessionManagerError(EventTime eventTime, Exception error) {}

    // The four callbacks below take only the event time and keep their shrunk names: the project's overrides are empty,
    // so their real names do not show (DRM keys loaded, restored and removed are among the candidates).

    default void f(EventTime eventTime) {}

    default void g(EventTime eventTime) {}

    default void h(EventTime eventTime) {}

    default void i(EventTime eventTime) {}
}
