/*
 * Adapts a SeekSyncExoPlayer to the BasePlayer contract. Sources go through resolveSource to an
 * ExoPlayer source and then to prepare. The player's own events come back into this class as a
 * Player.EventListener, and those callbacks refresh the cached position, duration, seekable flag
 * and error. Each of those fields changes only through its set helper, which notifies listeners
 * when the value actually differs. setListener replays the cached values to a new listener so it
 * starts in sync. The base class's progress ticker drives onProgress only while the current window
 * is seekable, the state is READY and play-when-ready is set, and that is how position reaches
 * listeners during playback.
 */
package la.syverex.player.impl.exo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.Timeline;

import java.io.IOException;

import la.syverex.player.BasePlayer;
import la.syverex.player.PlayerError;
import la.syverex.player.PlayerListener;
import la.syverex.player.exception.UnsupportedMediaSourceException;
import la.syverex.player.source.MediaSource;

/**
 * Implements CourseOverlayController only by passing applyRendererSettings on to the wrapped
 * player.
 */
public class ExoMediaPlayer extends BasePlayer implements Player.EventListener, CourseOverlayController {

    /**
     * Assigned once in the constructor and never replaced, so every method here acts on the same
     * player instance.
     */
    @NonNull
    private SeekSyncExoPlayer player;

    /**
     * Holds the application context rather than the one passed in, and is handed to
     * ExoMediaSource.createSource.
     */
    @NonNull
    private Context appContext;

    /**
     * Handles every source that is not an ExoMediaSource. It returns null for types it does not
     * know, and setMediaSource turns that null into UnsupportedMediaSourceException.
     */
    private ExoMediaSourceResolver sourceResolver;

    /**
     * Holds the seekable flag of the current window, set through setSeekable and reported with
     * notifySeekable.
     */
    private boolean seekable;

    /**
     * Holds the last published position in ms, set through setPosition and reported with
     * notifyCurrentPosition.
     */
    private int position;

    /**
     * Holds the duration in ms from updateDuration, reported with notifyDuration and
     * returned by getDuration.
     */
    private int duration;
    /**
     * Last error, wrapped from an ExoPlaybackException, or null. setListener replays it to each
     * new listener, and stop and release clear it.
     */
    private PlayerError playerError;

    /**
     * Set in onPlayerError so that a later STATE_IDLE report does not overwrite the error state.
     * Only release resets it to false.
     */
    private boolean hasError;

    /**
     * Percent from 0 to 100, clamped by setVolumePercent. The default 50 is applied at the end of
     * the constructor, which gives a player volume of 0.5.
     */
    private int volume = 50;

    /**
     * Reused by updateSeekable and updateDuration so each timeline read does not
     * allocate.
     */
    private Timeline.Window window = new Timeline.Window();

    /**
     * Builds the player on the looper from Util.getLooper, registers this object for player
     * events, attaches debug listeners that only log, and pushes the initial volume last. The
     * player must already exist when setVolumePercent runs, because that method calls
     * player.setVolume.
     */
    public ExoMediaPlayer(@NonNull Context context) {
        appContext = context.getApplicationContext();
        sourceResolver = new ExoMediaSourceResolver(context);
        player = new SeekSyncExoPlayer(
                context.getApplicationContext(),
                new ExoRenderersFactory(context),
                new DefaultTrackSelector(),
                new com.google.android.exoplayer2.DefaultLoadControl(),
                new DefaultBandwidthMeter.Builder().build(),
                null,
                Util.getLooper()
        );
        // Routes the player's events to the callbacks below. Without this line, state, duration,
        // seekable and error would never update.
        player.addListener(this);


        //debug usage
        TextView debugView = new TextView(context);
        // DebugTextViewHelper keeps rewriting debugView's text during playback. The view is not
        // added to any layout here, so this watcher's log line is the only place that text shows
        // up.
        debugView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("KklPlayerView", "debug: " + s.toString());
            }
        });

        com.google.android.exoplayer2.ui.DebugTextViewHelper debug = new com.google.android.exoplayer2.ui.DebugTextViewHelper(player, debugView);
        // Starts the helper's repeating updates of debugView for this player.
        debug.start();

        //debug usage
        player.addAnalyticsListener(new AnalyticsListener() {
            // Each event override in this analytics listener only logs under the KklPlayerView tag
            // or is empty. None of them changes player state or the cached fields of this class.
            @Override
            public void onPlayerStateChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {
                Log.d("KklPlayerView", "onPlayerStateChanged: " + eventTime + ", " + playWhenReady + ", " + playbackState);
            }

            @Override
            public void onTimelineChanged(AnalyticsListener.EventTime eventTime, int reason) {
                Log.d("KklPlayerView", "onTimelineChange: " + eventTime + ", " + reason);
            }

            @Override
            public void onPositionDiscontinuity(AnalyticsListener.EventTime eventTime, int reason) {
                Log.d("KklPlayerView", "onPositionDiscontinuity: " + eventTime + ", " + reason);
            }

            @Override
            public void onSeekStarted(AnalyticsListener.EventTime eventTime) {
                Log.d("KklPlayerView", "onSeekStart: " + eventTime);
            }

            @Override
            public void onSeekProcessed(AnalyticsListener.EventTime eventTime) {
                Log.d("KklPlayerView", "onSeekProcessed: " + eventTime);
            }

            @Override
            public void onPlaybackParametersChanged(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
                Log.d("KklPlayerView", "onPlaybackParametersChanged: " + eventTime + ", " + playbackParameters);
            }

            @Override
            public void onRepeatModeChanged(AnalyticsListener.EventTime eventTime, int repeatMode) {
                Log.d("KklPlayerView", "onRepeatModeChanged: " + eventTime + ", " + repeatMode);
            }

            @Override
            public void onShuffleModeChanged(AnalyticsListener.EventTime eventTime, boolean shuffleModeEnabled) {
                Log.d("KklPlayerView", "onShuffleModeChanged: " + eventTime + ", " + shuffleModeEnabled);
            }

            @Override
            public void onLoadingChanged(AnalyticsListener.EventTime eventTime, boolean isLoading) {
                Log.d("KklPlayerView", "onLoadingChanged: " + eventTime + ", " + isLoading);
            }

            @Override
            public void onPlayerError(AnalyticsListener.EventTime eventTime, ExoPlaybackException error) {
                Log.d("KklPlayerView", "onPlayerError: " + eventTime + ", " + error);
            }

            @Override
            public void onTracksChanged(AnalyticsListener.EventTime eventTime, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                Log.d("KklPlayerView", "onTracksChanged: " + eventTime + ", " + trackGroups + ", " + trackSelections);
            }

            @Override
            public void onLoadStarted(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.source.MediaSourceEventListener.LoadEventInfo loadEventInfo, com.google.android.exoplayer2.source.MediaSourceEventListener.MediaLoadData mediaLoadData) {
                Log.d("KklPlayerView", "onLoadStarted: " + eventTime + ", " + loadEventInfo + ", " + mediaLoadData);
            }

            @Override
            public void onLoadCompleted(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.source.MediaSourceEventListener.LoadEventInfo loadEventInfo, com.google.android.exoplayer2.source.MediaSourceEventListener.MediaLoadData mediaLoadData) {
                Log.d("KklPlayerView", "onLoadCompleted: " + eventTime + ", " + loadEventInfo + ", " + mediaLoadData);
            }

            @Override
            public void onLoadCanceled(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.source.MediaSourceEventListener.LoadEventInfo loadEventInfo, com.google.android.exoplayer2.source.MediaSourceEventListener.MediaLoadData mediaLoadData) {
                Log.d("KklPlayerView", "onLoadCanceled: " + eventTime + ", " + loadEventInfo + ", " + mediaLoadData);
            }

            @Override
            public void onLoadError(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.source.MediaSourceEventListener.LoadEventInfo loadEventInfo, com.google.android.exoplayer2.source.MediaSourceEventListener.MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
                Log.d("KklPlayerView", "onLoadError: " + eventTime + ", " + loadEventInfo + ", " + mediaLoadData + ", error: " + error + ", " + wasCanceled);
            }

            @Override
            public void onDownstreamFormatChanged(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.source.MediaSourceEventListener.MediaLoadData mediaLoadData) {
                Log.d("KklPlayerView", "onDownstreamFormatChanged: " + eventTime + ", " + mediaLoadData);
            }

            @Override
            public void onMediaPeriodCreated(AnalyticsListener.EventTime eventTime) {
                Log.d("KklPlayerView", "onMediaPeriodCreated: " + eventTime);
            }

            @Override
            public void onMediaPeriodReleased(AnalyticsListener.EventTime eventTime) {
                Log.d("KklPlayerView", "onMediaPeriodReleased: " + eventTime);
            }

            @Override
            public void onReadingStarted(AnalyticsListener.EventTime eventTime) {
                Log.d("KklPlayerView", "onReadingStarted: " + eventTime);
            }

            @Override
            public void onBandwidthEstimate(AnalyticsListener.EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
                Log.d("KklPlayerView", "onBandwidthEstimate: " + eventTime + ", " + totalLoadTimeMs + ", " + totalBytesLoaded + ", " + bitrateEstimate);
            }

            @Override
            public void onSurfaceSizeChanged(AnalyticsListener.EventTime eventTime, int width, int height) {
                Log.d("KklPlayerView", "onSurfaceSizeChanged: " + eventTime);
            }

            @Override
            public void onMetadata(AnalyticsListener.EventTime eventTime, Metadata metadata) {
                Log.d("KklPlayerView", "onMetadata: " + eventTime + ", " + metadata);
            }

            @Override
            public void onDecoderEnabled(AnalyticsListener.EventTime eventTime, int trackType, com.google.android.exoplayer2.decoder.DecoderCounters decoderCounters) {
                Log.d("KklPlayerView", "onDecoderEnabled: " + eventTime + ", " + trackType + ", " + decoderCounters);
            }

            @Override
            public void onDecoderInitialized(AnalyticsListener.EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {
                Log.d("KklPlayerView", "onDecoderInitialized: " + eventTime + ", " + trackType + ", " + decoderName + ", " + initializationDurationMs);
            }

            @Override
            public void onDecoderInputFormatChanged(AnalyticsListener.EventTime eventTime, int trackType, Format format) {
                Log.d("KklPlayerView", "onDecoderInputFormatChanged: " + eventTime + ", " + trackType + ", " + format);
            }

            @Override
            public void onDecoderDisabled(AnalyticsListener.EventTime eventTime, int trackType, com.google.android.exoplayer2.decoder.DecoderCounters decoderCounters) {
                Log.d("KklPlayerView", "onDecoderDisabled: " + eventTime + ", " + trackType + ", " + decoderCounters);
            }

            @Override
            public void onAudioSessionId(AnalyticsListener.EventTime eventTime, int audioSessionId) {
                Log.d("KklPlayerView", "onAudioSessionId: " + eventTime + ", " + audioSessionId);
            }

            @Override
            public void onVolumeChanged(AnalyticsListener.EventTime eventTime, float volume) {
                Log.d("KklPlayerView", "onVolumeChanged: " + eventTime +  " , " + volume);
            }

            @Override
            public void onAudioUnderrun(AnalyticsListener.EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
                Log.d("KklPlayerView", "onAudioUnderrun: " + eventTime + ", " + bufferSize + ", " + bufferSizeMs + ", " + elapsedSinceLastFeedMs);
            }

            @Override
            public void onDroppedVideoFrames(AnalyticsListener.EventTime eventTime, int droppedFrames, long elapsedMs) {
                Log.d("KklPlayerView", "onDroppedVideoFrames: " + eventTime + ", " + droppedFrames + ", " + elapsedMs);
            }

            @Override
            public void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                Log.d("KklPlayerView", "onVideoSizeChanged: " + eventTime + ", " + width + ", " + height + ", " + pixelWidthHeightRatio);
            }

            @Override
            public int hashCode() {
                return super.hashCode();
            }

            @Override
            public void onRenderedFirstFrame(AnalyticsListener.EventTime eventTime, @Nullable Surface surface) {

            }

            @Override
            public void onDrmSessionManagerError(AnalyticsListener.EventTime eventTime, Exception e) {

            }

            @Override
            public void f(AnalyticsListener.EventTime eventTime) {

            }

            @Override
            public void g(AnalyticsListener.EventTime eventTime) {

            }

            @Override
            public void h(AnalyticsListener.EventTime eventTime) {

            }

            @Override
            public void i(AnalyticsListener.EventTime eventTime) {

            }
        });

        // setListener also replays volume, so a listener attached after construction still
        // receives this initial value.
        setVolumePercent(volume);
    }

    /**
     * SeekSyncExoPlayer sends the host to each of its renderers that implements
     * CourseOverlayController.
     */
    @Override
    public void applyRendererSettings(CourseDisplayHost host) {
        player.applyRendererSettings(host);
    }

    /**
     * Replays the state, play-when-ready flag, position, duration, seekable flag and volume to the
     * new listener, so a listener attached mid-playback does not wait for the next change. It
     * holds this object's monitor, as setMediaSource and setPlayWhenReady do.
     */
    @Override
    public synchronized void setListener(PlayerListener newListener) {
        super.setListener(newListener);
        sendStateChanged(getPlayerState(), getPlayWhenReady());
        notifyCurrentPosition(position);
        notifyDuration(duration);
        notifySeekable(seekable);
        notifyVolume(volume);

        // The error is replayed only when one is stored, so a new listener never receives a null
        // error.
        if (playerError != null) {
            notifyError(playerError);
        }
    }

    /**
     * The four view methods pass straight to SimpleExoPlayer's video output setters, and this
     * class keeps no reference to the views.
     */
    @Override
    public void setSurfaceView(SurfaceView surfaceView) {
        player.setVideoSurfaceView(surfaceView);
    }

    @Override
    public void clearSurfaceView(SurfaceView surfaceView) {
        player.clearVideoSurfaceView(surfaceView);
    }

    @Override
    public void setTextureView(TextureView textureView) {
        player.setVideoTextureView(textureView);
    }

    @Override
    public void clearTextureView(TextureView textureView) {
        player.clearVideoTextureView(textureView);
    }

    /**
     * An ExoMediaSource builds its own ExoPlayer source from the application context. Any other
     * type goes to sourceResolver, which may return null.
     */
    private com.google.android.exoplayer2.source.MediaSource resolveSource(final MediaSource mediaSource) {
        if (mediaSource instanceof ExoMediaSource) {
            return ((ExoMediaSource) mediaSource).createSource(appContext);
        }
        return sourceResolver.resolve(mediaSource);
    }

    /**
     * When no ExoPlayer source can be built, the exception is thrown before the player is touched,
     * so the player is left as it was. Otherwise prepare replaces the current media.
     */
    @Override
    public synchronized void setMediaSource(MediaSource mediaSource) {
        final com.google.android.exoplayer2.source.MediaSource source = resolveSource(mediaSource);
        if (source == null) {
            throw new UnsupportedMediaSourceException(this, mediaSource);
        }
        player.prepare(source);
    }

    @Override
    public synchronized void setPlayWhenReady(boolean playWhenReady) {
        // Only forwards the flag. The base class records it when the player reports back through
        // onPlayerStateChanged(boolean, int).
        player.setPlayWhenReady(playWhenReady);
    }

    /**
     * Rechecks the ticker after super has handled the flag, because ticking requires
     * play-when-ready to be true.
     */
    @Override
    protected void notifyPlayWhenReady(boolean playWhenReady) {
        super.notifyPlayWhenReady(playWhenReady);
        updateProgressTicker();
    }

    @Override
    protected void notifyStateChanged(int oldState, int newState) {
        // ended: move the position to the end
        if (newState == Player.STATE_ENDED) {
            // Moves the published position to the cached duration before super passes the state
            // on, so the position notice goes out first.
            setPosition(duration);
        }
        super.notifyStateChanged(oldState, newState);
        // Among player states, only READY affects the ticker, so only a move into or out of READY
        // can change it. For example, a move from READY to ENDED makes the check fail and stops
        // ticking.
        if (oldState == Player.STATE_READY || newState == Player.STATE_READY) {
            updateProgressTicker();
        }
    }

    /**
     * Calls ExoPlayer's stop with reset false. No cached field in this class changes here.
     */
    @Override
    public void prepare() {
        player.stop(false);
    }

    /**
     * After the player is released, position, duration and seekable go back to 0, 0 and false, and
     * the error is dropped. Each set helper notifies only if its value actually changed.
     */
    @Override
    public void stop() {
        player.release();
        setPosition(0);
        setDuration(0);
        setSeekable(false);
        setPlayerError(null);
        cancelCallbacks();
    }

    @Override
    public void release() {
        // Cleared first, so that idle reports after the reset update the state again.
        hasError = false;
        player.stop(true);
        setPosition(0);
        setDuration(0);
        setSeekable(false);
        setPlayerError(null);
    }

    /**
     * Position is in ms and widened to long. Completion is reported later through onSeekProcessed.
     */
    @Override
    public void seekTo(int position) {
        player.seekTo(position);
    }

    /**
     * Clamps the percent before converting it. For example, 150 becomes 100 and a player volume of
     * 1.0, while 37 gives 0.37. notifyVolume runs on every call, even when the clamped value is
     * unchanged.
     */
    public void setVolumePercent(int percent) {
        volume = Math.max(0, Math.min(percent, 100));
        float playerVolume = volume / (float) 100;
        player.setVolume(playerVolume);
        notifyVolume(volume);
    }

    @Override
    public int getCurrentPosition() {
        // Reads the live player position and truncates the long ms value to int. It does not read
        // the cached position field, which onProgress updates on each tick.
        return (int) player.getCurrentPosition();
    }

    /**
     * Returns the cached sum from updateDuration rather than asking the player. It is 0 before the
     * first timeline arrives and after stop or release.
     */
    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public PlayerError getPlayerError() {
        return playerError;
    }

    //para([TAG4S] ExoPlayer Callbacks)

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    /**
     * updateSeekable and updateDuration both read player.getCurrentTimeline rather than the
     * timeline argument.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        updateSeekable();
        updateDuration();

        int windowIndex = timeline.getFirstWindowIndex(false);
        if (windowIndex != -1) {
            Timeline.Window window = new Timeline.Window();
            timeline.getWindow(windowIndex, window);
            window.getDurationMs();
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // after an error, an idle state does not replace the error state
        if (!hasError || playbackState != Player.STATE_IDLE) {
            setPlayerState(playbackState);
        }
        // Calls super because this class's own setPlayWhenReady only forwards the flag to
        // ExoPlayer.
        super.setPlayWhenReady(playWhenReady);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // state used for errors
        setPlayerState(5);
        // Must be set so that onPlayerStateChanged keeps the error state when ExoPlayer reports
        // idle afterwards.
        hasError = true;
        // Notifies the current listener right away, and setListener replays the error to listeners
        // attached later.
        setPlayerError(new ExoPlayerError(error));
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    /**
     * A discontinuity can move playback into a window with a different seekable flag, so the flag
     * is reread. Duration is not recomputed here.
     */
    @Override
    public void onPositionDiscontinuity(int reason) {
        updateSeekable();
    }

    @Override
    public void onSeekProcessed() {
        // Seek completion is reported once ExoPlayer has processed the seek, not when seekTo is
        // called.
        notifySeekComplete();
    }

    //end([TAG4S] ExoPlayer Callbacks)


    //para([TAG4S] State Related Changes)
    private void setPlayerError(PlayerError newError) {
        // A null value clears the stored error without notifying. A non-null error notifies every
        // time, even if it equals the previous one.
        playerError = newError;
        if (playerError != null) {
            notifyError(playerError);
        }
    }

    /**
     * Copies the current window into the shared window object. An index outside 0 to windowCount -
     * 1 counts as not seekable, and on an empty timeline a count of 0 makes every index fall
     * outside that range.
     */
    private void updateSeekable() {
        Timeline timeline = player.getCurrentTimeline();
        boolean isSeekable = false;
        if (timeline != null) {
            int windowCount = timeline.getWindowCount();
            int windowIndex = player.getCurrentWindowIndex();

            if (windowIndex >= 0 && windowIndex < windowCount) {
                timeline.getWindow(windowIndex, window);
                isSeekable = window.isSeekable;
            }
        }
        setSeekable(isSeekable);
    }

    /**
     * Notifies only on an actual change, so repeated discontinuities within the same window stay
     * silent.
     */
    private void setSeekable(boolean isSeekable) {
        if (seekable != isSeekable) {
            seekable = isSeekable;
            notifySeekable(seekable);
        }
    }

    /**
     * Adds window.durationUs for the windows in order and stops at the first unknown one, so only the
     * windows before it count. With values 4000 and 6000 followed by an unknown window, pos is
     * 10000 before C.usToMs. An empty timeline leaves the previous duration in place.
     */
    private void updateDuration() {
        Timeline timeline = player.getCurrentTimeline();
        if (timeline == null || timeline.isEmpty()) {
            return;
        }
        long pos = 0;
        int windowCount = timeline.getWindowCount();
        int lastIndex = windowCount - 1;

        for (int i = 0; i <= lastIndex; i++) {
            timeline.getWindow(i, window);
            if (window.durationUs == C.TIME_UNSET) {
                // duration unknown
                break;
            }
            pos += window.durationUs;
        }

        // C.usToMs divides by 1000, so 10000000 us becomes 10000 ms. If the first window is
        // already unknown, pos stays 0 and the duration becomes 0. The int cast holds values up to
        // 2147483647 ms.
        setDuration((int) C.usToMs(pos));
    }

    /**
     * Notifies only on change, so resetting to 0 when the duration is already 0 sends nothing.
     */
    private void setDuration(int newDuration) {
        if (newDuration != duration) {
            duration = newDuration;
            notifyDuration(duration);
        }
    }

    /**
     * Notifies only on change. This keeps ticks while paused on one position, and stop or release
     * on an already zero position, from sending duplicate notices.
     */
    private void setPosition(int newPosition) {
        if (position != newPosition) {
            position = newPosition;
            notifyCurrentPosition(position);
        }
    }

    /**
     * All three conditions must hold: a seekable window, READY state and play-when-ready. A pause,
     * buffering or an unseekable window stops the ticks, so position keeps its last published
     * value.
     */
    private void updateProgressTicker() {
        final boolean needTickProgress = isSeekable() &&
                getPlayerState() == Player.STATE_READY
                && getPlayWhenReady();
        if (needTickProgress) {
            startProgressTicker();
        } else {
            stopProgressTicker();
        }
    }

    @Override
    protected void onProgress() {
        // Each tick publishes the player position, and setPosition notifies only on change.
        setPosition(getCurrentPosition());
    }
    //end([TAG4S] State Related Changes)
}
