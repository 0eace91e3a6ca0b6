/*
 * Plays a ListArcMediaSource by loading one item after another into the inherited single-source
 * player. SourceSequencer is a state machine that steps each item through its start delay,
 * playback, repeats with intervals, and trailing duration. SourceTimer, a Handler, times the
 * waiting phases and freezes its countdown while playWhenReady is false. Advances come from timer
 * timeouts, from the parent reaching STATE_COMPLETED, and from runnables posted after an item
 * finishes. The parent's state changes are remapped into one list-level state, and repeated values
 * are dropped before that state reaches the source's listener.
 */
package la.syverex.player.impl.arc;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import la.syverex.player.source.MediaSource;
import la.syverex.player.source.MediaSourceList;

public class ListArcPlayer extends ArcPlayerImpl {
    private ListArcMediaSource mediaSource;
    private SourceSequencer sequencer;
    /**
     * Created in a field initializer with Handler's default constructor, so it runs on the looper
     * of the thread that constructs the player.
     */
    private SourceTimer timer = new SourceTimer();

    /**
     * Copied from the source in setMediaSource and cleared by clearSource; every listener callback
     * in this class goes through it.
     */
    private MediaSourceList.MediaSourceListener itemListener;
    /**
     * The last state and flag sent to the listener; reportState compares against them to skip
     * repeated reports.
     */
    private int reportedState;
    private boolean reportedPlayWhenReady;
    /**
     * True only while playSource releases the parent player, so the state 1 caused by that release
     * is reported as 3.
     */
    private boolean internalOp;

    public ListArcPlayer(Context appContext, String appKey, String appSecret,
                         String httpToken) {
        super(appContext, appKey, appSecret, httpToken);
    }

    private boolean isSupportedSource(MediaSource source) {
        return source instanceof ListArcMediaSource;
    }

    @Override
    public synchronized void setMediaSource(MediaSource mediaSource) {
        if (!isSupportedSource(mediaSource)) {
            // A null source throws NullPointerException here instead, from getClass.
            throw new IllegalArgumentException("Unsupported source type: "
                    + mediaSource.getClass().getName());
        }

        if (!isNotInAnyState(new int[]{})) {
            return;
        }

        this.mediaSource = (ListArcMediaSource) mediaSource;
        itemListener = this.mediaSource.getListener();
        // A fresh sequencer starts at index -1, and its first advance either plays item 0 at once
        // or starts that item's delay.
        sequencer = new SourceSequencer(this.mediaSource);
        sequencer.start();
    }

    @Override
    protected void onStateChanged(int oldState, int newState) {
        super.onStateChanged(oldState, newState);

        switch (newState) {
            case STATE_COMPLETED:
                // One play of the current item has ended, so the sequencer moves to a repeat, a
                // trailing duration or the next item.
                sequencer.resume();
                break;
        }
    }

    @Override
    protected void notifyPlayWhenReady(boolean playWhenReady) {
        super.notifyPlayWhenReady(playWhenReady);
        // Keeps the list timer in step with playback: pausing stores the time left, and resuming
        // restarts the countdown from it.
        if (playWhenReady) {
            if (timer.isPaused()) {
                timer.resume();
            }
        } else {
            if (!timer.isIdle() && !timer.isPaused()) {
                timer.pause();
            }
        }
    }

    @Override
    protected void sendStateChanged(int newState, boolean playWhenReady) {
        super.sendStateChanged(newState, playWhenReady);
        // Every state the parent sends is also remapped and reported at list level.
        applyStateChange(newState, playWhenReady);
    }

    /**
     * The parent's state 4 passes through only on the last item, once its repeats are used up and
     * with no trailing duration. With 3 items, a 4 at index 1 becomes 3. A repeat count of 0 never
     * matches, because repeatCount is at least 1 once an item starts.
     */
    private void applyStateChange(int newState, boolean playWhenReady) {
        if (newState == 4) {
            // The list has only ended once the last item has played all its repeats
            // and has no trailing duration left; otherwise report state 3 instead.
            boolean isAtEnd = sequencer.isLastSource() && sequencer.isAtRepeatLimit()
                    && mediaSource.getDuration(sequencer.getIndex()) <= 0;

            if (!isAtEnd) {
                newState = 3;
            }
        }

        // State 1 is shown as 3 while the parent is being reloaded or a delay, interval or
        // duration countdown is pending or paused, so the gaps between plays do not look like 1 to
        // the listener.
        reportState(newState == 1 && (internalOp || timer != null && !timer.isIdle())
                ? 3 : newState, playWhenReady);
    }

    private void reportState(int newState, boolean playWhenReady) {
        // Starts from 0 and false, so a first report of 0 with false is dropped.
        if (reportedState == newState && reportedPlayWhenReady == playWhenReady) {
            return;
        }

        reportedState = newState;
        reportedPlayWhenReady = playWhenReady;

        if (itemListener != null) {
            itemListener.onGlobalStateChanged(newState, playWhenReady);
        }
    }

    @Override
    public synchronized void stop() {
        super.stop();

        // Runs after the parent stops and drops the list, the listener and the sequencer position,
        // and cancels the timer so no pending timeout advances the list.
        clearSource();
    }

    @Override
    public synchronized void release() {
        super.release();

        clearSource();
    }

    private void clearSource() {
        mediaSource = null;
        itemListener = null;

        if (sequencer != null) {
            sequencer.reset();
            sequencer = null;
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Holds at most one pending timeout. deadline is the absolute uptime at which it fires, and
     * remaining is the time left while paused; both are 0 when nothing is scheduled.
     */
    private class SourceTimer extends Handler {
        private final int WHAT_TIMEOUT = 1;

        private long deadline;
        private long remaining;
        private boolean paused;

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_TIMEOUT) {
                // Clears the timer before calling the sequencer, because onTimeout may schedule
                // the next wait right away.
                remaining = deadline = 0;
                paused = false;

                Log.e("test", "-- timeout");
                sequencer.onTimeout();
            }
        }

        public void schedule(long delay) {
            // Cancelling first keeps only one timeout pending. The deadline uses uptimeMillis, the
            // time base sendEmptyMessageAtTime expects: at uptime 10000 with delay 3000 it fires
            // at 13000.
            cancel();

            deadline = SystemClock.uptimeMillis() + delay;
            sendEmptyMessageAtTime(WHAT_TIMEOUT, deadline);
            Log.e("test", "-- delay " + delay);
        }

        public void pause() {
            if (!paused && deadline > 0) {
                Log.e("test", "-- pause");
                // With deadline 13000 and a pause at 11500, remaining becomes 1500. deadline keeps
                // its value, so isIdle stays false while paused.
                remaining = deadline - SystemClock.uptimeMillis();

                removeCallbacksAndMessages(null);
                paused = true;
            }
        }

        public void resume() {
            if (paused) {
                Log.e("test", "-- resume");
                // Resuming at uptime 20000 with remaining 1500 sets the new deadline to 21500.
                deadline = SystemClock.uptimeMillis() + remaining;
                sendEmptyMessageAtTime(WHAT_TIMEOUT, deadline);

                paused = false;
            }
        }

        public void cancel() {
            paused = false;
            deadline = remaining = 0;

            removeCallbacksAndMessages(null);
        }

        public boolean isPaused() {
            return paused;
        }

        /**
         * True only when nothing is scheduled or paused; applyStateChange uses it to tell whether
         * a countdown is under way.
         */
        public boolean isIdle() {
            return deadline == 0 && remaining == 0;
        }
    }

    /**
     * Tracks the current item index, the number of plays so far, and the phase waiting for the
     * next advance. IDLE means ready for the next item, INITIAL waits out the start delay,
     * PLAYBACK waits for the parent to complete, REPEAT waits out the interval, and FINAL waits
     * out the trailing duration.
     */
    private class SourceSequencer {
        private final int STATE_IDLE = 0;
        private final int STATE_INITIAL = 1;
        private final int STATE_FINAL = 2;
        private final int STATE_REPEAT = 3;
        private final int STATE_PLAYBACK = 4;

        private ListArcMediaSource source;
        private int index;
        private int state;
        private int repeatCount;

        public SourceSequencer(ListArcMediaSource source) {
            this.source = source;
        }

        private int getIndex() {
            return index;
        }

        private boolean isLastSource() {
            return index == source.getSize() - 1;
        }

        /**
         * The index >= 0 check prevents reading repeat counts before start or after reset, when
         * index is -1.
         */
        private boolean isAtRepeatLimit() {
            return index >= 0 && repeatCount == source.getRepeatCount(index);
        }

        public void start() {
            index = -1;
            repeatCount = 0;
            state = STATE_IDLE;

            advance();
        }

        public void resume() {
            advance();
        }

        public void onTimeout() {
            advance();
        }

        /**
         * Each call makes exactly one transition, chosen by the current phase.
         */
        public void advance() {
            switch (state) {
                case STATE_IDLE: {
                    // Moving past the last item reports the end of the whole list.
                    if (++index >= source.getSize()) {
                        finishAll();
                        break;
                    }

                    // The first play counts as repeat 1.
                    repeatCount = 1;
                    long delay = source.getDelay(index);
                    // A delay of 2000 waits on the timer in INITIAL; a delay of 0 plays the item
                    // at once.
                    if (delay > 0) {
                        startAfterDelay(delay);

                        state = STATE_INITIAL;
                    } else {
                        playSource();

                        state = STATE_PLAYBACK;
                    }
                }
                break;
                case STATE_INITIAL: {
                    if (source.getSize() <= 0) {
                        long duration = source.getDuration(index);

                        if (duration > 0) {
                            endAfterDelay(duration);

                            state = STATE_FINAL;
                        } else {
                            finishSource();

                            state = STATE_IDLE;
                        }
                    } else {
                        // With a valid index the list holds at least one item, so this branch runs
                        // when the delay ends and starts the item's first play.
                        repeatCount = 1;
                        playSource();

                        state = STATE_PLAYBACK;
                    }
                }
                break;
                case STATE_FINAL: {
                    // The trailing duration has ended, so the item is finished and the posted
                    // advance moves on to the next one.
                    finishSource();

                    state = STATE_IDLE;
                }
                break;
                case STATE_REPEAT: {
                    // The interval has ended, so the next play is counted.
                    ++repeatCount;
                    playSource();

                    state = STATE_PLAYBACK;
                }
                break;
                case STATE_PLAYBACK: {
                    // check repeat count
                    int repeat = source.getRepeatCount(index);

                    // A repeat count of 0 repeats without limit. With 3, plays 1 and 2 schedule a
                    // repeat, and after play 3 the code goes on to the trailing duration.
                    if (repeat == 0 || repeatCount < repeat) {
                        // repeat source
                        long interval = source.getInterval(index);

                        // With a negative interval nothing is scheduled and the phase stays
                        // PLAYBACK, so only another completion of the parent advances the list.
                        if (interval >= 0) {
                            repeatAfterDelay(interval);

                            state = STATE_REPEAT;
                        }
                        break;
                    }

                    // no more repeat
                    long duration = source.getDuration(index);

                    // A positive duration holds the item for that long after its last play;
                    // otherwise the item finishes at once.
                    if (duration > 0) {
                        endAfterDelay(duration);

                        state = STATE_FINAL;
                    } else {
                        finishSource();

                        state = STATE_IDLE;
                    }
                }
                break;
            }
        }

        public void playSource() {
            // The parent methods are called through ListArcPlayer.super, bypassing this class's
            // overrides, which would clear the list on release and reject a single source in
            // setMediaSource.
            internalOp = true;
            ListArcPlayer.super.release();
            internalOp = false;

            ListArcPlayer.super.setMediaSource(source.getSource(index));

            if (itemListener != null) {
                itemListener.onPlayItem(index, repeatCount);

                // Items with a delay already got onItemStart in startAfterDelay, so here it fires
                // only for the first play of an item without a delay.
                if (repeatCount == 1 && source.getDelay(index) <= 0) {
                    itemListener.onItemStart(index);
                }
            }
        }

        public void startAfterDelay(long delay) {
            // When playback is paused the countdown is frozen right away. The state is then
            // reapplied so the now-active timer maps state 1 to 3.
            timer.schedule(delay);

            // hold the countdown while playback is paused
            if (!getPlayWhenReady()) {
                timer.pause();
            }
            applyStateChange(getPlayerState(), getPlayWhenReady());

            if (itemListener != null) {
                itemListener.onItemStart(index);

                // Reports the delay as running from 0 to its full length for the current item.
                itemListener.onStartDelay(index, 0, delay);
            }
        }

        public void repeatAfterDelay(long delay) {
            timer.schedule(delay);

            if (!getPlayWhenReady()) {
                timer.pause();
            }

            applyStateChange(getPlayerState(), getPlayWhenReady());

            if (itemListener != null) {
                itemListener.onRepeatDelay(index, repeatCount, delay);
            }
        }

        public void endAfterDelay(long delay) {
            timer.schedule(delay);

            if (!getPlayWhenReady()) {
                timer.pause();
            }

            applyStateChange(getPlayerState(), getPlayWhenReady());

            if (itemListener != null) {
                itemListener.onEndDelay(index, 0, delay);

                // The item end is reported when its trailing duration begins; finishSource reports
                // it only for items without a duration, so each item's end is reported once.
                itemListener.onItemEnd(index);
            }
        }

        public void finishSource() {
            // Matches endAfterDelay, which has already reported the end of items that have a
            // positive duration.
            if (source.getDuration(index) <= 0 && itemListener != null) {
                itemListener.onItemEnd(index);
            }

            // move on to the next item asynchronously
            post(new Runnable() {

                @Override
                public void run() {
                    advance();
                }

            });
        }

        public void finishAll() {
            // Sends state 4 directly, bypassing applyStateChange, which would turn it into 3
            // because the index is past the last item.
            reportState(4, getPlayWhenReady());
        }

        public void reset() {
            // The phase is not reset here; the sequencer is discarded right after this in
            // clearSource.
            index = -1;
            repeatCount = 0;
        }
    }
}
