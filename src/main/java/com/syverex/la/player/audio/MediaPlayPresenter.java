/*
 * Drives one pooled Player for audio playback and mirrors its callbacks onto the control view and
 * a MediaTracker. openSource obtains or reuses a player, attaches playerListener and loads the
 * source. The listener updates time text, progress and buffering, tracks seeks and completion, and
 * on error returns the player to the pool. Player state changes request or abandon audio focus.
 * Focus loss, phone calls and alarms pause playback only when it was playing, and the matching end
 * events resume it.
 */
package com.syverex.la.player.audio;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import la.syverex.player.PlayLock;
import la.syverex.player.Player;
import la.syverex.player.PlayerError;
import la.syverex.player.PlayerPool;
import la.syverex.player.source.MediaSource;

import org.jetbrains.annotations.Nullable;
import org.simple.eventbus.Subscriber;

import com.syverex.la.allaboutplay.mediaplay.LagReporter;
import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.global.event.AlarmAlertAction;
import com.syverex.la.global.event.AlarmDoneAction;
import com.syverex.la.global.event.CallIdleAction;
import com.syverex.la.global.event.CallOutgoingAction;
import com.syverex.la.global.event.CallRingingAction;
import com.syverex.la.global.util.TimeFormatter;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.mvp.EmptyView;
import com.valvotro.moses2.media.MediaTracker;

public class MediaPlayPresenter extends BasePresenter2 implements AudioPlayerContract.PlayerControlPresenter {
    @Inject
    PlayerPool playerManager;
    private MediaSource mediaSource;
    private Player player;
    @Nullable
    private MediaTracker mediaTrack;
    private PlayLock.Callback playLock;

    private int duration;
    private int currentPosition;
    /**
     * Start position for the next load, applied in onFirstStart. It is reset to 0 after completion
     * so a replay starts from the beginning.
     */
    private int seekPosition;
    /**
     * Set by seekTo and cleared by setVolume. While it is true, position callbacks do not
     * overwrite the time text and progress.
     */
    private boolean seeking;
    private String homeworkId;
    private String resourceId;
    private String courseId;
    private String lessonId;
    private String resourceType;
    private String sourceType;

    private AudioStateListener playerListener = new AudioStateListener() {
        @Override
        public void onFirstStart() {
            super.onFirstStart();
            // Zero means start from the beginning, so no seek is issued.
            if (seekPosition != 0 && player != null) {
                player.seekTo(seekPosition);
            }
        }

        @Override
        public void onPlaying() {
            super.onPlaying();
            ((AudioPlayerContract.PlayerControlView) MediaPlayPresenter.this.getView()).showPlaying(true);
        }

        @Override
        public void onPaused() {
            super.onPaused();
            ((AudioPlayerContract.PlayerControlView) MediaPlayPresenter.this.getView()).showPlaying(false);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Reports the full duration, then drops the tracker so stopPlayback's
            // releaseMediaTrack finds nothing to quit.
            getMediaTrack().onComplete(duration);
            mediaTrack = null;
            ((AudioPlayerContract.PlayerControlView) MediaPlayPresenter.this.getView()).showPlaying(false);
            if (player == null) {
                return;
            }
            // The player object is kept. It is released and then given the same source again
            // without playing, so play() can restart from zero.
            stopPlayback();

            seekPosition = 0;
            PlayLock.lock(getPlayLock());
            player.setPlayWhenReady(false);
            player.setMediaSource(mediaSource);
        }

        @Override
        public void onError(@NonNull PlayerError error) {
            super.onError(error);
            ((AudioPlayerContract.PlayerControlView) MediaPlayPresenter.this.getView()).setLoading(false);
            ToastUtil.show(error.getMessage() + error.getCode());
            // Returns the player to the pool and nulls it, so a later play() goes through
            // openSource with the stored mediaSource and seekPosition.
            releasePlayer();
        }

        @Override
        public void onDurationChanged(int _duration) {
            super.onDurationChanged(_duration);
            duration = _duration;
            ((AudioPlayerContract.PlayerControlView) MediaPlayPresenter.this.getView()).showError(TimeFormatter.formatDuration(_duration));
        }

        @Override
        public void onCurrentPositionChanged(int position) {
            super.onCurrentPositionChanged(position);
            currentPosition = position;
            getMediaTrack().onProgress(position);
            if (!seeking) {
                ((AudioPlayerContract.PlayerControlView) MediaPlayPresenter.this.getView()).showTitle(TimeFormatter.formatDuration((long) position));
                updateProgress(position);
            }
        }

        @Override
        public void onBufferChanged(int bufferWatermark) {
            super.onBufferChanged(bufferWatermark);
            // Skipped until a duration is known, which avoids dividing by zero. For example, a
            // buffer of 30000 with a duration of 120000 shows 25.
            if (duration != 0) {
                ((AudioPlayerContract.PlayerControlView) MediaPlayPresenter.this.getView()).showProgress((int) (bufferWatermark * 100.0f / duration));
            }
        }

        @Override
        public void onSeekComplete() {
            super.onSeekComplete();
            getMediaTrack().onSeekComplete(currentPosition);
        }

        @Override
        public void onStateChanged(int state, boolean playWhenReady) {
            super.onStateChanged(state, playWhenReady);
            getMediaTrack().onPlayWhenReadyChanged(playWhenReady, currentPosition);
            // The tracker is told first, then audio focus is requested or abandoned according to
            // the new state.
            onPlayerStateChanged(state, playWhenReady);
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            super.onLoadingChanged(isLoading);
            // Only turns loading on; onPlayStateChanged is what turns it off. The buffer start is
            // reported to the tracker either way.
            if (isLoading) {
                ((AudioPlayerContract.PlayerControlView) MediaPlayPresenter.this.getView()).setLoading(true);
            }
            getMediaTrack().onBufferStart(currentPosition);
        }

        @Override
        public void onPlayStateChanged(boolean playing) {
            super.onPlayStateChanged(playing);
            ((AudioPlayerContract.PlayerControlView) MediaPlayPresenter.this.getView()).setLoading(false);
            getMediaTrack().onBufferEnd(currentPosition);
        }
    };

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    @Inject
    public MediaPlayPresenter(AudioPlayerContract.PlayerControlView dataView) {
        super(dataView);
    }

    protected AudioPlayerContract.PlayerControlView createEmptyView() {
        return AudioPlayerContract.emptyControlView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle argument) {
        super.onCreate(savedInstanceState, argument);
        // The argument bundle must be non-null. These values feed buildStatParams when the tracker
        // is first created.
        homeworkId = argument.getString("");
        resourceType = argument.getString("resourceType");
        resourceId = argument.getString("resourceId");
        sourceType = argument.getString("sourceType");
        courseId = argument.getString("courseId");
        lessonId = argument.getString("lessonId");
    }

    /**
     * Lazily creates an empty callback object to pass to PlayLock. stopPlayback and releasePlayer
     * unlock it and set it to null, so the next call creates a new one.
     */
    private PlayLock.Callback getPlayLock() {
        if (playLock == null) {
            playLock = new PlayLock.Callback() {
                @Override
                public void onLocked(PlayLock playLock) {
                }

                @Override
                public void onUnlocked(PlayLock playLock) {
                }
            };
        }
        return playLock;
    }

    /**
     * Stops any current player. A player is returned to the pool only when the new source is a
     * different class from the previous one, so a same-type source reuses the existing player.
     * When the pool returns no player, a toast is shown and player stays null.
     */
    private void prepare(MediaSource source, boolean play) {
        PlayLock.lock(getPlayLock());
        if (player != null) {
            stopPlayback();
        }

        if (this.mediaSource != null && this.mediaSource.getClass() != source.getClass()) {
            releasePlayer();
        }

        if (player == null) {
            player = playerManager.obtainPlayer(source);
            if (player == null) {
                ToastUtil.show("");
                return;
            }
            player.setPlayWhenReady(play);
        }
    }

    @Override
    public void openSource(MediaSource source, int playSchedule, boolean play) {
        prepare(source, play);
        // The source and start position are stored before the null check, so even when no player
        // was obtained, play() can retry with them.
        this.mediaSource = source;
        seekPosition = playSchedule;
        if (player == null) {
            return;
        }
        player.setPlayWhenReady(play);
        // The listener is attached before setMediaSource, so callbacks raised by loading reach it.
        player.setListener(playerListener);
        player.setMediaSource(source);
    }

    @Override
    public void play() {
        if (player != null) {
            // With a player, this toggles playWhenReady. Without one, it reopens the stored source
            // at seekPosition and plays.
            player.setPlayWhenReady(!player.getPlayWhenReady());
        } else if (mediaSource != null) {
            openSource(mediaSource, seekPosition, true);
        }
    }

    @Override
    public void seekToWithFlag(int progress, boolean fromUser) {
        // Only user drags update the time text; programmatic progress changes are ignored.
        if (fromUser) {
            ((AudioPlayerContract.PlayerControlView) getView()).showTitle(TimeFormatter.formatDuration(calcSeekPosition(progress)));
        }
    }

    @Override
    public void seekTo(int progress) {
        if (player != null) {
            seeking = true;
            getMediaTrack().onSeekStart(calcSeekPosition(progress));
        }
    }

    @Override
    public void setVolume(int progress) {
        if (player != null) {
            int position = calcSeekPosition(progress);
            // Performs the actual seek to the percent-based position and ends the seeking phase
            // begun in seekTo.
            player.seekTo(position);
            seeking = false;
            getMediaTrack().onSeekEnd(position);
        }
    }

    private int calcSeekPosition(int progress) {
        if (player != null) {
            // Treats progress as a percent of the player's duration, so 25 on a duration of 200000
            // gives 50000. It returns 0 when there is no player.
            return (int) ((player.getDuration() * progress) * 0.01f);
        }
        return 0;
    }

    private void updateProgress(int position) {
        if (player != null) {
            // Position as a percent of duration, so 50000 of 200000 gives 25, passed to the view's
            // showVolume.
            int progress = (int) (position * 100f / player.getDuration());
            ((AudioPlayerContract.PlayerControlView) getView()).showVolume(progress);
        }
    }

    /**
     * Releases the underlying player but keeps the reference and listener, unlike releasePlayer.
     * The started flag is reset so the next start counts as a first start again.
     */
    private void stopPlayback() {
        if (player != null) {
            if (playerListener != null) {
                playerListener.started = false;
            }
            PlayLock.unlock(playLock);
            playLock = null;
            player.release();
            releaseMediaTrack();
        }
    }

    private void releaseMediaTrack() {
        // Callers check that player is non-null first, because the quit report reads its current
        // position.
        if (mediaTrack == null) {
            return;
        }
        Log.d("KklMediaPlay", "audio quit media track: " + mediaTrack);
        getMediaTrack().onQuit(player.getCurrentPosition());
        mediaTrack = null;
    }

    private void releasePlayer() {
        if (player != null) {
            if (playerListener != null) {
                playerListener.started = false;
            }
            PlayLock.unlock(playLock);
            playLock = null;
            releaseMediaTrack();
            // The pool gets the player back before its listener is detached and the reference is
            // cleared, so no later callback reaches this presenter.
            playerManager.releasePlayer(player);
            player.setListener(null);
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    private MediaTracker getMediaTrack() {
        if (mediaTrack == null) {
            // The tracker is built from the current fields, so onCreate must have run before the
            // first playback event.
            mediaTrack = MediaTracker.createTracker(2, buildStatParams());
        }
        return mediaTrack;
    }

    protected Map<String, String> buildStatParams() {
        Map<String, String> statParams = new HashMap<>();
        // homework_id is added only for the "train" resource type. Every other key is always
        // present, possibly with a null value.
        if ("train".equals(resourceType)) {
            statParams.put("homework_id", homeworkId);
        }
        statParams.put("course_id", courseId);
        statParams.put("lesson_id", lessonId);
        statParams.put("resource_id", resourceId);
        statParams.put("resource", sourceType);
        statParams.put("video_entrance", "0");
        statParams.put("video_cache_entrance", "0");
        statParams.put("source_code", "Android");
        statParams.put("sourceType", sourceType);
        statParams.put("resource_type", "2");
        return statParams;
    }

    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Any focus change other than gain, loss or transient loss is ignored.
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    resumeAfterCall();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    pauseOnCall();
                    break;
            }
        }
    };
    private boolean pausedByFocus;
    private boolean focusRequested;

    public void pauseOnCall() {
        // pausedByFocus is set only when playback was actually on, so resumeAfterCall never starts
        // audio the user had paused.
        if (player != null && player.getPlayWhenReady()) {
            pausedByFocus = true;
            player.setPlayWhenReady(false);
        }
    }

    public void resumeAfterCall() {
        // Resumes only when the player state is 3 and this class itself did the pausing, then
        // clears the flag.
        if (player != null && player.getPlayerState() == 3 && pausedByFocus) {
            player.setPlayWhenReady(true);
            pausedByFocus = false;
        }
    }

    private void onPlayerStateChanged(int state, boolean playWhenReady) {
        switch (state) {
            // States 2 and 3 hold audio focus and every other state gives it up. focusRequested
            // keeps these calls from repeating.
            case 2:
            case 3:
                requestAudioFocus();
                break;
            default:
                abandonAudioFocus();
                break;
        }
    }

    private void requestAudioFocus() {
        if (!focusRequested) {
            AudioManager audioManager = (AudioManager) AppContext.getContext().getSystemService(Context.AUDIO_SERVICE);
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            focusRequested = true;
        }
    }

    private void abandonAudioFocus() {
        if (focusRequested) {
            AudioManager audioManager = (AudioManager) AppContext.getContext().getSystemService(Context.AUDIO_SERVICE);
            audioManager.abandonAudioFocus(audioFocusListener);
            focusRequested = false;
        }
    }

    @Subscriber(tag = "TelephonyManager.CALL_STATE_RINGING")
    public void onCallIn(CallRingingAction event) {
        pauseOnCall();
    }

    @Subscriber(tag = android.content.Intent.ACTION_NEW_OUTGOING_CALL)
    public void onCallOut(CallOutgoingAction event) {
        pauseOnCall();
    }

    @Subscriber(tag = "TelephonyManager.CALL_STATE_IDLE")
    public void onCallIdle(CallIdleAction event) {
        resumeAfterCall();
    }

    @Subscriber(tag = "com.android.deskclock.ALARM_ALERT")
    public void onAlarmRing(AlarmAlertAction action) {
        pauseOnCall();
    }

    @Subscriber(tag = "com.android.deskclock.ALARM_DONE")
    public void onAlarmDone(AlarmDoneAction action) {
        resumeAfterCall();
    }

    @Override
    public void release() {
        // getMediaTrack creates a new tracker if none is active, so a report is always given a
        // tracker.
        LagReporter.reporter.report(mediaSource, currentPosition, getMediaTrack());
    }
}
