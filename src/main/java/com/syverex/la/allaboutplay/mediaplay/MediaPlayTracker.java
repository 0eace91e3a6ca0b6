/*
 * Turns player view and controller callbacks into analytics events and play-session reports on a
 * MediaTracker. A session's tracker is created lazily on first use and dropped on quit or
 * completion, so the next report starts a new one. Playback states arrive through onStateChanged,
 * which reports them only between onPlayerCreated and a handled state of 1, 4 or 5, and detects
 * buffering ends by comparing with the previous state. Seeks are bracketed with start and end
 * reports from the seek gesture or the seek bar, and progress is reported only while the player is
 * actually playing.
 */
package com.syverex.la.allaboutplay.mediaplay;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.SeekBar;

import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.playerui.KklPlayerView;
import com.syverex.la.playerui.KpvPlayerController;
import com.valvotro.moses2.media.MediaTracker;

import java.util.Map;

import la.syverex.player.Player;
import la.syverex.player.PlayerError;

import org.jetbrains.annotations.NotNull;

/**
 * MediaTracker的包装类
 */

public abstract class MediaPlayTracker extends KklPlayerView.DefaultPlayerViewListener
        implements KpvPlayerController.OnControllerEventListener {

    private static final String TAG = "KklMediaPlay";

    private final Context context;

    @Nullable
    private MediaTracker tracker;

    /**
     * Set by onPlayerCreated and cleared once a state of 1, 4 or 5 has been handled. While false,
     * onStateChanged skips all session and play-time reporting.
     */
    private boolean prepared;
    private boolean seeking;
    private long seekPosition;
    private int previousState;
    /**
     * Last position seen while playing. It stands in for the live position when the view is not
     * playing or buffering, and is reset to 0 when a session ends.
     */
    private long lastPosition;
    private long duration;
    @Nullable
    private Player player;
    /**
     * Position at which playback last resumed in state 3. It marks the start of the span that
     * trackCoursePlayTime reports at the next pause.
     */
    private long savedPosition = 0L;
    /**
     * Ensures onSeekStart is reported only once per run of seek adjusts; hideController clears it
     * together with seeking.
     */
    private boolean seekStarted;

    public MediaPlayTracker(Context context) {
        this.context = context;
    }

    /**
     * Creates the tracker lazily, so any report after a session has ended opens a new session with
     * fresh parameters from getTrackParams.
     */
    protected MediaTracker getMediaTracker() {
        if (tracker == null) {
            tracker = createMediaTracker();
        }
        Log.d(TAG, "getMediaTracker: " + tracker);
        return tracker;
    }

    /**
     * Builds the tracker of a new play session; screens with their own event kind override it.
     */
    protected MediaTracker createMediaTracker() {
        return MediaTracker.createTracker(2, getTrackParams());
    }

    protected abstract Map<String, String> getTrackParams();

    public abstract KklPlayerView getPlayerView();

    @Override
    @CallSuper
    public void onError(@NotNull PlayerError error) {
        super.onError(error);
    }

    /**
     * Does nothing when no session is open, so repeated quits report only once. The position is
     * read before the tracker and lastPosition are cleared.
     */
    public void trackQuit() {
        if (tracker != null) {
            Log.d(TAG, "trackOnQuit: " + tracker);
            getMediaTracker().onQuit(getTrackPosition());
            tracker = null;
            lastPosition = 0;
        }
    }

    protected void logErrorPosition(long lastPosition) {
        Log.d(TAG, "error position: " + this.lastPosition);
    }

    @Override
    @CallSuper
    public void onNextClicked() {
    }

    @Override
    @CallSuper
    public void onPreviousClicked() {
    }

    @Override
    @CallSuper
    public void onFullscreenExitClicked() {

    }

    @Override
    public boolean onSeekAdjust(boolean forward, @Nullable Player player) {
        if (forward) {
            AnalyticsEvents.trackPlayForward(context);
        } else {
            AnalyticsEvents.trackPlayRewind(context);
        }
        // Only the first adjust of a gesture, and only while playing or buffering, opens a seek.
        // Later adjusts just move seekPosition to the newest staging position.
        if (!seekStarted) {
            if (getPlayerView().isPlayingOrBuffering()) {
                seekStarted = true;
                Log.d(TAG, "onSeekStart " + getTrackPosition());
                getMediaTracker().onSeekStart(getTrackPosition());
            }
        }
        seeking = true;
        seekPosition = getPlayerView().getStagingPosition();
        return super.onSeekAdjust(forward, player);
    }

    @Override
    public void hideController() {
        // Closes a gesture seek with the last staging position. For example, three forward adjusts
        // leave seekPosition at the third staging value, and that is the value reported.
        if (seeking && getPlayerView() != null) {
            Log.d(TAG, "onSeekEnd " + seekPosition);
            getMediaTracker().onSeekEnd(seekPosition);
            seeking = false;
            seekStarted = false;
        }
    }

    @Override
    public void onSeekComplete() {
        super.onSeekComplete();
        Log.d(TAG, "onSeekComplete");
        getMediaTracker().onSeekComplete(getTrackPosition());
    }

    @Override
    @CallSuper
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    @CallSuper
    public void onCurrentPositionChanged(int currentPosition) {
        super.onCurrentPositionChanged(currentPosition);
        // Ticks while paused or buffering are ignored, so lastPosition keeps the last position
        // actually played.
        if (isPlaying()) {
            lastPosition = currentPosition;
            Log.d(TAG, "current position changed " + lastPosition);
            getMediaTracker().onProgress(lastPosition);
        }
    }

    private boolean isPlaying() {
        KklPlayerView playerView = getPlayerView();
        if (playerView == null) {
            return false;
        }
        if (playerView.getPlayer() == null) {
            return false;
        }
        Player player = playerView.getPlayer();
        // Playing here means state 3 with playWhenReady true; state 3 with playWhenReady false
        // counts as not playing.
        return player.getPlayerState() == 3 && player.getPlayWhenReady();
    }

    @Override
    @CallSuper
    public void onDurationChanged(int duration) {
        super.onDurationChanged(duration);
        this.duration = duration;
    }

    @Override
    @CallSuper
    public void onFastForwardClicked() {
    }

    @Override
    @CallSuper
    public void onFastRewindClicked() {
    }

    @Override
    @CallSuper
    public boolean onBrightnessOrVolumeAdjust(boolean isWindow, boolean isAdd, @Nullable Player player) {
        if (isWindow) {
            AnalyticsEvents.trackPlayBrightness(context);
        } else {
            AnalyticsEvents.trackPlayVolume(context);
        }
        return super.onBrightnessOrVolumeAdjust(isWindow, isAdd, player);
    }

    @Override
    @CallSuper
    public void onCustomize1Clicked() {
        AnalyticsEvents.trackPlayZoneFullscreen(context);
    }

    @Override
    @CallSuper
    public void onCustomize2Clicked() {
    }

    @Override
    @CallSuper
    public void onFullscreenClicked() {
    }

    @Override
    @CallSuper
    public void onStartTrackingTouch(@Nullable SeekBar seekBar) {
        if (getPlayerView().isPlayingOrBuffering()) {
            Log.d(TAG, "onStartTracking " + getTrackPosition());
            getMediaTracker().onSeekStart(getTrackPosition());
        }
    }

    @Override
    @CallSuper
    public void onStopTrackingTouch(@Nullable SeekBar seekBar) {
        if (seekBar == null || getPlayerView() == null) {
            return;
        }
        AnalyticsEvents.trackPlayActivityPlayProgressClick(context);
        // Reads the seek bar's progress as a percentage of the duration, using float arithmetic.
        // For example, progress 25 with a duration of 200000 gives 25 * 200000 / 100 = 50000.
        long seekPos = (long) (seekBar.getProgress() * 1f * getPlayerView().getDuration() / 100);
        Log.d(TAG, "onSeekBarStop " + seekPos);
        getMediaTracker().onSeekEnd(seekPos);
    }

    @Override
    @CallSuper
    public void onPauseClicked() {
        AnalyticsEvents.trackPlayBtnPause(context);
    }

    @Override
    @CallSuper
    public void onPlayClicked() {
        AnalyticsEvents.trackPlayBtnPlay(context);
    }

    private long getTrackPosition() {
        KklPlayerView playerView = getPlayerView();
        if (playerView == null) {
            return 0;
        }
        long position;
        // Uses the live position only while playing or buffering. Otherwise it falls back to
        // lastPosition, which is 0 right after a session ends.
        if (!playerView.isPlayingOrBuffering()) {
            position = lastPosition;
        } else {
            position = playerView.getPosition();
        }
        Log.d(TAG, "getPosition " + position);
        return position;
    }

    @Override
    @CallSuper
    public void onStateChanged(int playbackState, boolean playWhenReady) {
        super.onStateChanged(playbackState, playWhenReady);
        // While prepared, play time is measured between a resume and the next pause in state 3.
        // For example, resuming at 10000 stores savedPosition 10000, and pausing later at 25000
        // reports the span from 10000 to 25000.
        if (playbackState == 3 && getPlayerView() != null && prepared) {
            if (!playWhenReady) {
                AnalyticsEvents.trackCoursePlayTime(context, savedPosition, getPlayerView().getPosition());
            } else {
                savedPosition = getPlayerView().getPosition();
            }
        }
        if (prepared) {
            if (playbackState == 5) {
                logErrorPosition(lastPosition);
            }
            // handleState runs before clearPrepared below, so the state that ends the session
            // still reaches the tracker and triggers the quit or complete report.
            handleState(playWhenReady, playbackState);
        }
        if (playbackState == 1 || playbackState == 5 || playbackState == 4) {
            clearPrepared();
        }
    }

    @CallSuper
    @Deprecated
    protected void clearPrepared() {
        prepared = false;
    }

    private void handleState(boolean playWhenReady, int playbackState) {
        // Reported on every handled state change, paired with the last played position rather than
        // the live one.
        getMediaTracker().onPlayWhenReadyChanged(playWhenReady, lastPosition);

        switch (playbackState) {
            case 3:
                // A buffer end is reported only when state 3 directly follows state 2, which is
                // why previousState is updated after the switch.
                if (previousState == 2) {
                    Log.d(TAG, "onBufferingEnd");
                    getMediaTracker().onBufferEnd(getTrackPosition());
                }
                break;
            case 2:
                Log.d(TAG, "onBufferStart");
                getMediaTracker().onBufferStart(getTrackPosition());
                break;
            case 1:
            case 5:
                Log.d(TAG, "onQuit ");
                trackQuit();
                break;
            case 4:
                Log.d(TAG, "onComplete: " + duration);
                trackComplete();
                break;
        }
        previousState = playbackState;
    }

    private void trackComplete() {
        // Unlike trackQuit, this goes through getMediaTracker, so it reports even when no tracker
        // existed by creating one for the report.
        getMediaTracker().onComplete(duration);
        tracker = null;
        lastPosition = 0;
    }

    @Override
    @CallSuper
    public void onPlayerCreated(Player player) {
        Log.d(TAG, "onPlayerPrepared ");
        this.player = player;
        prepared = true;
    }
}
