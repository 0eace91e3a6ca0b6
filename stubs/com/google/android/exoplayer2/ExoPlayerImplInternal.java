// Stand-in for the media engine's playback thread (com.google.android.exoplayer2.ExoPlayerImplInternal).
// Prepares the media source and its period, hands selected streams to the renderers and drives render(positionUs,
// elapsedRealtimeUs) while the position advances with the elapsed real time. Message 2 runs one round of work at once.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.util.HandlerWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs playback on its own audio-priority thread fed by Handler messages, with one period of
 * window 0. Its clock is the elapsed real time since the last reset, clamped to the window's
 * duration. Unlike the library there is no load control and no renderer media clock: loading goes
 * on until the period reports end of source, and readiness comes from the renderers alone.
 * Reaching the duration on the clock ends playback even if renderers have not ended.
 */
final class ExoPlayerImplInternal implements Handler.Callback, MediaSource.SourceInfoRefreshListener, MediaPeriod.Callback {

    private static final int MSG_PREPARE = 0;
    private static final int MSG_SET_PLAY_WHEN_READY = 1;
    private static final int MSG_DO_SOME_WORK = 2;
    private static final int MSG_SEEK_TO = 3;
    private static final int MSG_STOP = 6;
    private static final int MSG_RELEASE = 7;
    private static final int MSG_SEND_MESSAGE = 14;

    private static final long ACTIVE_INTERVAL_MS = 10;
    private static final long IDLE_INTERVAL_MS = 1000;

    private final Renderer[] renderers;
    private final TrackSelector trackSelector;
    private final ExoPlayerImpl player;
    private final Handler eventHandler;
    private final HandlerThread internalPlaybackThread;
    private final Handler internalHandler;
    /** Wraps internalHandler; message 2 asks for a round of work (a redraw while paused). */
    private final HandlerWrapper handler;
    private final Allocator allocator = new Allocator() {};

    // Playback clock, read from any thread.
    private long basePositionUs;
    private long baseElapsedRealtimeMs;
    private boolean clockRunning;
    private volatile long durationUs = C.TIME_UNSET;

    // Playback thread state.
    private MediaSource mediaSource;
    private boolean timelineReported;
    private MediaPeriod period;
    private boolean periodPrepared;
    private final List<Renderer> enabledRenderers = new ArrayList<>();
    private boolean playWhenReady;
    private int state = Player.STATE_IDLE;

    ExoPlayerImplInternal(Renderer[] renderers, TrackSelector trackSelector, ExoPlayerImpl player, Handler eventHandler) {
        this.renderers = renderers;
        this.trackSelector = trackSelector;
        this.player = player;
        this.eventHandler = eventHandler;
        internalPlaybackThread = new HandlerThread("ExoPlayerImplInternal:Handler", Process.THREAD_PRIORITY_AUDIO);
        internalPlaybackThread.start();
        internalHandler = new Handler(internalPlaybackThread.getLooper(), this);
        handler = new HandlerWrapper(internalHandler);
    }

    // Calls from the application thread.

    void prepare(MediaSource source) {
        internalHandler.obtainMessage(MSG_PREPARE, source).sendToTarget();
    }

    void setPlayWhenReady(boolean playWhenReady) {
        internalHandler.obtainMessage(MSG_SET_PLAY_WHEN_READY, playWhenReady ? 1 : 0, 0).sendToTarget();
    }

    void seekTo(long positionUs) {
        // The clock moves at once, so the application reads the new position before the seek is processed.
        resetClock(clampToDuration(Math.max(0, positionUs)));
        internalHandler.obtainMessage(MSG_SEEK_TO, positionUs).sendToTarget();
    }

    void stop(boolean reset) {
        internalHandler.obtainMessage(MSG_STOP, reset ? 1 : 0, 0).sendToTarget();
    }

    /**
     * Unlike the library, which blocks until the playback thread has released, this returns as
     * soon as the message is queued.
     */
    void release() {
        internalHandler.sendEmptyMessage(MSG_RELEASE);
    }

    void sendMessage(PlayerMessage message) {
        internalHandler.obtainMessage(MSG_SEND_MESSAGE, message).sendToTarget();
    }

    synchronized long getPositionUs() {
        long positionUs = basePositionUs;
        if (clockRunning) {
            positionUs += (SystemClock.elapsedRealtime() - baseElapsedRealtimeMs) * 1000;
        }
        return clampToDuration(positionUs);
    }

    private long clampToDuration(long positionUs) {
        long duration = durationUs;
        return duration != C.TIME_UNSET && positionUs > duration ? duration : positionUs;
    }

    private synchronized void resetClock(long positionUs) {
        basePositionUs = positionUs;
        baseElapsedRealtimeMs = SystemClock.elapsedRealtime();
    }

    private void updateClock() {
        boolean run = playWhenReady && state == Player.STATE_READY;
        synchronized (this) {
            if (run != clockRunning) {
                long positionUs = getPositionUs();
                clockRunning = run;
                resetClock(positionUs);
            }
        }
    }

    // Playback thread.

    @Override
    public boolean handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case MSG_PREPARE:
                    prepareInternal((MediaSource) msg.obj);
                    break;
                case MSG_SET_PLAY_WHEN_READY:
                    setPlayWhenReadyInternal(msg.arg1 != 0);
                    break;
                case MSG_DO_SOME_WORK:
                    doSomeWork();
                    break;
                case MSG_SEEK_TO:
                    seekToInternal((Long) msg.obj);
                    break;
                case MSG_STOP:
                    resetInternal(msg.arg1 != 0);
                    setState(Player.STATE_IDLE);
                    break;
                case MSG_RELEASE:
                    resetInternal(true);
                    setState(Player.STATE_IDLE);
                    internalHandler.removeCallbacksAndMessages(null);
                    internalPlaybackThread.quit();
                    break;
                case MSG_SEND_MESSAGE:
                    deliverMessage((PlayerMessage) msg.obj);
                    break;
                default:
                    return false;
            }
        } catch (ExoPlaybackException e) {
            fail(e);
        } catch (IOException e) {
            fail(ExoPlaybackException.createForSource(e));
        } catch (RuntimeException e) {
            fail(ExoPlaybackException.createForUnexpected(e));
        }
        return true;
    }

    private void fail(final ExoPlaybackException error) {
        eventHandler.post(() -> player.onPlayerError(error));
        try {
            resetInternal(false);
        } catch (RuntimeException ignored) {
            // The source is dropped whatever its release does.
        }
        setState(Player.STATE_IDLE);
    }

    private void prepareInternal(MediaSource source) {
        resetInternal(true);
        mediaSource = source;
        timelineReported = false;
        setState(Player.STATE_BUFFERING);
        source.prepareSource(player, true, this, null);
        scheduleWork(0);
    }

    private void setPlayWhenReadyInternal(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        updateClock();
        if (playWhenReady && state == Player.STATE_READY) {
            startRenderers();
        } else {
            stopRenderers();
        }
        scheduleWork(0);
    }

    private void seekToInternal(long positionUs) throws ExoPlaybackException {
        positionUs = clampToDuration(Math.max(0, positionUs));
        if (mediaSource != null) {
            if (periodPrepared) {
                positionUs = period.seekToUs(positionUs);
                for (Renderer renderer : enabledRenderers) {
                    renderer.resetPosition(positionUs);
                }
            }
            if (state == Player.STATE_READY || state == Player.STATE_ENDED) {
                stopRenderers();
                setState(Player.STATE_BUFFERING);
            }
        }
        resetClock(positionUs);
        eventHandler.post(player::onSeekProcessed);
        scheduleWork(0);
    }

    private void deliverMessage(PlayerMessage message) throws ExoPlaybackException {
        // Unlike the library, the message is delivered at once whatever its position, and it is
        // not marked as processed afterwards.
        message.getTarget().handleMessage(message.getType(), message.getPayload());
        if (state == Player.STATE_READY || state == Player.STATE_BUFFERING) {
            scheduleWork(0);
        }
    }

    private void doSomeWork() throws ExoPlaybackException, IOException {
        internalHandler.removeMessages(MSG_DO_SOME_WORK);
        if (mediaSource == null || state == Player.STATE_IDLE) {
            return;
        }
        long nowMs = SystemClock.elapsedRealtime();
        if (!periodPrepared) {
            if (period == null) {
                mediaSource.maybeThrowSourceInfoRefreshError();
            } else {
                period.maybeThrowPrepareError();
            }
            scheduleWork(ACTIVE_INTERVAL_MS);
            return;
        }

        long positionUs = getPositionUs();
        // Unlike the library, no load control is asked: loading continues whenever the period has
        // more to load.
        if (period.getNextLoadPositionUs() != C.TIME_END_OF_SOURCE) {
            period.continueLoading(positionUs);
        }

        boolean allReady = true;
        boolean allEnded = !enabledRenderers.isEmpty();
        for (Renderer renderer : enabledRenderers) {
            renderer.render(positionUs, nowMs * 1000);
            boolean ended = renderer.isEnded();
            boolean ready = ended || renderer.isReady();
            allReady &= ready;
            allEnded &= ended;
            if (!ready) {
                renderer.maybeThrowStreamError();
            }
        }

        long duration = durationUs;
        // With a 10 s window the clock is clamped at 10,000,000 microseconds, so positionUs >=
        // duration ends playback here even while a renderer still has data. The library ends only
        // when all renderers have ended.
        boolean reachedEnd = (duration != C.TIME_UNSET && positionUs >= duration) || allEnded;
        if (reachedEnd) {
            if (state != Player.STATE_ENDED) {
                stopRenderers();
                setState(Player.STATE_ENDED);
            }
        } else if (state == Player.STATE_BUFFERING && allReady) {
            setState(Player.STATE_READY);
            if (playWhenReady) {
                startRenderers();
            }
        } else if (state == Player.STATE_READY && !allReady) {
            stopRenderers();
            setState(Player.STATE_BUFFERING);
        } else if (state == Player.STATE_ENDED && !reachedEnd) {
            setState(Player.STATE_BUFFERING);
        }

        if ((state == Player.STATE_READY && playWhenReady) || state == Player.STATE_BUFFERING) {
            scheduleWork(ACTIVE_INTERVAL_MS);
        } else if (state == Player.STATE_READY) {
            scheduleWork(IDLE_INTERVAL_MS);
        }
    }

    private void scheduleWork(long delayMs) {
        internalHandler.removeMessages(MSG_DO_SOME_WORK);
        internalHandler.sendEmptyMessageDelayed(MSG_DO_SOME_WORK, delayMs);
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            updateClock();
            eventHandler.post(() -> player.onPlaybackStateChanged(newState));
        }
    }

    private void startRenderers() {
        for (Renderer renderer : enabledRenderers) {
            renderer.start();
        }
    }

    private void stopRenderers() {
        for (Renderer renderer : enabledRenderers) {
            renderer.stop();
        }
    }

    /** Disables the renderers and releases the period and the source; resetPosition also clears the timeline. */
    private void resetInternal(boolean resetPosition) {
        internalHandler.removeMessages(MSG_DO_SOME_WORK);
        for (Renderer renderer : enabledRenderers) {
            renderer.stop();
            renderer.disable();
        }
        enabledRenderers.clear();
        MediaSource source = mediaSource;
        mediaSource = null;
        if (source != null) {
            if (period != null) {
                source.releasePeriod(period);
            }
            source.releaseSource(this);
        }
        period = null;
        periodPrepared = false;
        synchronized (this) {
            long positionUs = resetPosition ? 0 : getPositionUs();
            clockRunning = false;
            resetClock(positionUs);
        }
        if (resetPosition && timelineReported) {
            timelineReported = false;
            durationUs = C.TIME_UNSET;
            eventHandler.post(() -> player.onTimelineChanged(Timeline.EMPTY, null, 1));
        }
    }

    @Override
    public void onSourceInfoRefreshed(MediaSource source, Timeline timeline, Object manifest) {
        if (Looper.myLooper() != internalHandler.getLooper()) {
            internalHandler.post(() -> onSourceInfoRefreshed(source, timeline, manifest));
            return;
        }
        if (source != mediaSource) {
            return;
        }
        final int reason = timelineReported ? 2 : 0;
        timelineReported = true;
        // Only window 0 is read, and only period 0 is ever created below.
        durationUs = timeline.isEmpty() ? C.TIME_UNSET : timeline.getWindow(0, new Timeline.Window()).durationUs;
        eventHandler.post(() -> player.onTimelineChanged(timeline, manifest, reason));
        try {
            if (period == null && !timeline.isEmpty()) {
                long positionUs = getPositionUs();
                period = source.createPeriod(new MediaSource.MediaPeriodId(0), allocator, positionUs);
                period.prepare(this, positionUs);
            }
            scheduleWork(0);
        } catch (RuntimeException e) {
            fail(ExoPlaybackException.createForUnexpected(e));
        }
    }

    @Override
    public void onPrepared(MediaPeriod preparedPeriod) {
        if (Looper.myLooper() != internalHandler.getLooper()) {
            internalHandler.post(() -> onPrepared(preparedPeriod));
            return;
        }
        if (preparedPeriod != period || periodPrepared) {
            return;
        }
        periodPrepared = true;
        try {
            TrackGroupArray trackGroups = period.getTrackGroups();
            TrackSelection[] selections = trackSelector.selectTracks(renderers, trackGroups);
            SampleStream[] streams = new SampleStream[renderers.length];
            long positionUs = period.selectTracks(selections, new boolean[renderers.length], streams,
                    new boolean[renderers.length], getPositionUs());
            resetClock(positionUs);
            for (int i = 0; i < renderers.length; i++) {
                if (selections[i] != null && streams[i] != null) {
                    // Unlike the library, each renderer gets only the selected format rather than
                    // every format of its selection.
                    renderers[i].enable(new Format[] {selections[i].getSelectedFormat()}, streams[i], positionUs, false, 0);
                    enabledRenderers.add(renderers[i]);
                    if (playWhenReady && state == Player.STATE_READY) {
                        renderers[i].start();
                    }
                }
            }
            final TrackSelectionArray trackSelections = new TrackSelectionArray(selections);
            eventHandler.post(() -> player.onTracksChanged(trackGroups, trackSelections));
            scheduleWork(0);
        } catch (ExoPlaybackException e) {
            fail(e);
        } catch (RuntimeException e) {
            fail(ExoPlaybackException.createForUnexpected(e));
        }
    }
}
