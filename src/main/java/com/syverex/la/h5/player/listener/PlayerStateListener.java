/*
 * Translates low-level player and playlist callbacks into the smaller set of AudioEventListener
 * events. Playlist callbacks mostly just record the current item index; at an end delay they also
 * ask the listener to wait for an answer. Global state changes carry the state and the
 * play-when-ready flag, which are stored for the isPlaying, isPaused and isEnded queries and
 * mapped to start, pause, prepare or end events tagged with that index. Errors are reported for
 * the last recorded index. With a null listener, state is still recorded but no events are sent.
 */
package com.syverex.la.h5.player.listener;

import android.support.annotation.NonNull;

import com.syverex.la.kernal.log.Logger;
import com.syverex.la.kernal.util.process.ProcessUtils;
import com.syverex.la.module.h5.base.H5BaseLog;

import la.syverex.player.PlayerError;
import la.syverex.player.PlayerListener;
import la.syverex.player.source.MediaSourceList;

/**
 * a simple listener mapping player's state to application.
 */
public class PlayerStateListener implements PlayerListener, MediaSourceList.MediaSourceListener {

	private static final Logger log = H5BaseLog.LOG;

	/**
	 * Swapped by setListener; null while no playback is attached.
	 */
	private AudioEventListener listener;
	private int state;
	private boolean playWhenReady;

	/**
	 * Updated by item callbacks. onItemEnd does not change it, so an error reports the last
	 * index seen.
	 */
	private int currentIndex;

	/**
	 * Pending delayed prepare report, non-null only from a buffering state with play-when-ready
	 * until the next non-buffering state or until the report runs.
	 */
	private Runnable prepareTask;

	public void setListener(AudioEventListener listener) {
		this.listener = listener;
	}

	@Override public void onItemStart(int index) {
		currentIndex = index;
		if (listener != null) {
			listener.onPlayIndexChange(index);
		}

		log.info("onItemStart index=%s", index);
	}

	@Override public void onRepeatDelay(int index, int pro, long currentPosition) {
		currentIndex = index;
	}

	@Override public void onStartDelay(int previousIndex, long position, long duration) {
		log.info("onStartDelay index=%s", previousIndex);
		currentIndex = previousIndex;
	}

	/**
	 * The pause before the next item is treated as the point where the user should answer.
	 */
	@Override public void onEndDelay(int previousIndex, long position, long duration) {
		currentIndex = previousIndex;
		log.info("onEndDelay index=%s", previousIndex);
		if (listener != null) {
			listener.onWaitingToAnswer(previousIndex);
		}
	}

	@Override public void onPlayItem(int previousIndex, int nextIndex) {
		currentIndex = previousIndex;
		log.info("onPlayItem index=%s", previousIndex);
	}

	@Override public void onItemEnd(int index) {
		log.info("onItemEnd index=%s", index);
	}

	@Override public void onBufferChanged(int buffered) {

	}

	@Override public void onSeekComplete() {

	}

	@Override public void onDurationChanged(int duration) {

	}

	@Override public void onCurrentPositionChanged(int position) {

	}

	@Override public void onSeekableChanged(boolean seekable) {

	}

	/**
	 * Only logs. App events are driven by onGlobalStateChanged.
	 */
	@Override public synchronized void onStateChanged(int state, boolean playWhenReady) {
		log.info("onStateChanged  state:%s, playerWhenReady:%s", state, playWhenReady);

	}

	/**
	 * three state events: 2 buffering, 3 ready, 4 ended
	 */
	@Override public void onGlobalStateChanged(int state, boolean playWhenReady) {
		// Stored before the null check, so the is* queries stay current even with no listener.
		this.state = state;
		this.playWhenReady = playWhenReady;

		log.info("onGlobalStateChanged  state:%s, playerWhenReady:%s", state, playWhenReady);

		if (listener != null) {
			// Leaving buffering cancels the pending prepare report, so short buffering never shows
			// a loading event: buffering at 0 ms and ready at 400 ms yields only onPlayStart,
			// while buffering past 1000 ms yields onPrepare first.
			if (prepareTask != null && state != 2) {
				log.info("removeCallbacks");
				ProcessUtils.removeMainCallbacks(prepareTask);
				prepareTask = null;
			}
			switch (state) {
				case 2:
					if (playWhenReady) {
						// A repeated buffering state while a report is pending does not schedule a
						// second one.
						if (prepareTask == null) {
							prepareTask = new Runnable() {
								@Override public void run() {
									log.info("onPrepare");
									// Reads currentIndex when it runs, not when scheduled, so an
									// index change during the delay is reflected.
									listener.onPrepare(currentIndex);

									prepareTask = null;
								}
							};
							ProcessUtils.runOnMainThreadDelayed(prepareTask, 1000L);
						}
					} else {
						log.info("onPlayPause");
						listener.onPlayPause(currentIndex);
					}
					break;
				case 3:
					if (playWhenReady) {
						log.info("onPlayStart");
						listener.onPlayStart(currentIndex);
					} else {
						log.info("onPlayPause");
						listener.onPlayPause(currentIndex);
					}
					break;
				case 4:
					listener.onPlayEnd(currentIndex);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Buffering counts as neither playing nor paused, since only state 3 matches here.
	 */
	public boolean isPlaying() {
		return state == 3 && playWhenReady;
	}

	public boolean isPaused() {
		return state == 3 && !playWhenReady;
	}

	public boolean isEnded() {
		return state == 4;
	}

	@Override public void onVolumeChanged(int current) {

	}

	/**
	 * Logs the message and reports the error against the last recorded index; no state field
	 * changes, so isPlaying keeps its previous value.
	 */
	@Override public void onError(@NonNull PlayerError error) {
		log.error("play error message=%s,", error != null ? error.getMessage() : "");

		if (listener != null) {
			listener.onPlayError(currentIndex);
		}
	}
}
