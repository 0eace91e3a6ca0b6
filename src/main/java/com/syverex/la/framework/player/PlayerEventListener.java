/*
 * Turns the player's state changes into PlayStateListener calls. State 1 reports idle and 4
 * reports end. State 3 reports start or pause depending on play-when-ready. State 2 reports pause,
 * or with play-when-ready a deferred prepare notice that later state changes cancel. Errors are
 * logged and forwarded; the other player events are ignored.
 */
package com.syverex.la.framework.player;

import android.support.annotation.NonNull;

import com.syverex.la.framework.constants.LogConstants;
import com.syverex.la.kernal.util.process.ProcessUtils;

import la.syverex.player.PlayerError;
import la.syverex.player.PlayerListener;

public class PlayerEventListener implements PlayerListener {

    private int position;
    private PlayStateListener listener;
    private int playState;
    private boolean playWhenReady;
    /**
     * Pending deferred onPrepare. It is non-null from scheduling until it runs or is cancelled,
     * which keeps a repeated state 2 from scheduling a second one.
     */
    private Runnable prepareTask;

    public void setListener(PlayStateListener listener) {
        this.listener = listener;
    }

    @Override
    public synchronized void onStateChanged(int state, boolean playerWhenReady) {
        LogConstants.logger.debug("onStateChanged  state:%s, playerWhenReady:%s", state, playerWhenReady);
        playState = state;
        playWhenReady = playerWhenReady;
        LogConstants.logger.debug("onGlobalStateChanged  state:%s, playerWhenReady:%s", state, playerWhenReady);
        if (listener != null) {
            // Any state other than 2 cancels a pending prepare notice first. Example: 2 with
            // play-when-ready schedules it, then 3 arrives before the delay ends. The notice is
            // removed and onStart is called, so the caller never sees onPrepare.
            if (prepareTask != null && state != 2) {
                LogConstants.logger.debug("removeCallbacks");
                ProcessUtils.removeMainCallbacks(prepareTask);
                prepareTask = null;
            }
            switch (state) {
                case 1:
                    LogConstants.logger.debug("onPlayIdle");
                    listener.onIdle();
                    break;
                case 4:
                    LogConstants.logger.debug("onPlayEnd");
                    listener.onEnd(position);
                    break;
                case 2:
                    if (playerWhenReady) {
                        // 延迟通知准备中，状态变化时取消
                        if (prepareTask == null) {
                            // A repeated state 2 while a notice is pending keeps the original
                            // schedule instead of restarting the 1000 delay.
                            prepareTask = new Runnable() {
                                @Override
                                public void run() {
                                    LogConstants.logger.debug("onPrepare");
                                    // Uses whichever listener is set when the task runs. Clearing
                                    // prepareTask afterwards lets the next state 2 schedule again.
                                    listener.onPrepare(position);
                                    prepareTask = null;
                                }
                            };
                            ProcessUtils.runOnMainThreadDelayed(prepareTask, 1000);
                        }

                    } else {
                        LogConstants.logger.debug("onPlayPause");
                        listener.onPause(position);
                    }
                    break;
                case 3:
                    if (playerWhenReady) {
                        LogConstants.logger.debug("onPlayStart");
                        listener.onStart(position);
                    } else {
                        LogConstants.logger.debug("onPlayPause");
                        listener.onPause(position);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onSeekComplete() {

    }

    @Override
    public void onSeekableChanged(boolean seekable) {

    }

    @Override
    public void onVolumeChanged(int volume) {

    }

    @Override
    public void onBufferChanged(int percent) {

    }

    @Override
    public void onCurrentPositionChanged(int position) {

    }

    @Override
    public void onDurationChanged(int duration) {

    }

    @Override
    public void onError(@NonNull PlayerError error) {
        // A null error logs an empty message; the listener still gets onError.
        LogConstants.logger.error("play error message=%s,", error != null ? error.getMessage() : "");
        if (listener != null)
            listener.onError(position);
    }
}
