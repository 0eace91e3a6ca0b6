/*
 * Owns at most one Player at a time and drives it for a list of audio items. play builds a list
 * media source from the items, obtains a player from the injected pool, and sends both player and
 * list callbacks through one PlayerStateListener. That listener forwards them to the caller's
 * AudioEventListener and also answers isPlaying, isPaused and isEnded. pause, resume and stop act
 * only when a player exists. play and release are synchronized and share the player and playLock
 * fields; release unlocks, drops the player and detaches the caller's listener.
 */
package com.syverex.la.h5.player;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import com.syverex.la.h5.player.entity.AudioItem;
import com.syverex.la.h5.player.listener.AudioEventListener;
import com.syverex.la.h5.player.listener.PlayerStateListener;
import com.syverex.la.kernal.log.Logger;
import com.syverex.la.module.h5.base.H5BaseLog;

import la.syverex.player.PlayLock;
import la.syverex.player.Player;
import la.syverex.player.PlayerPool;
import la.syverex.player.impl.arc.ListArcMediaSource;
import la.syverex.player.source.MediaSource;

@Singleton
public class PlayerManager {

	private static final Logger log = H5BaseLog.LOG;

	PlayerPool playerFactory;

	private Player player;

	/**
	 * Created once and reused by every play call, so its state outlives a release and the is*
	 * queries keep reporting the last state seen.
	 */
	private PlayerStateListener stateListener;

	/**
	 * Non-null from the first play until the next release, which uses it to decide whether to
	 * unlock.
	 */
	private PlayLock.Callback playLock;

	@Inject
	public PlayerManager(PlayerPool playerFactory) {
		this.playerFactory = playerFactory;
		stateListener = new PlayerStateListener();
	}

	/**
	 * Returns true when a player existed and was told not to play when ready, and false when no
	 * player is loaded.
	 */
	public boolean pause() {
		if (player != null) {
			player.setPlayWhenReady(false);
			return true;
		} else {
			return false;
		}
	}

	public void resume() {
		if (player != null) {
			player.setPlayWhenReady(true);
		}
	}


	public void stop() {
		if (player != null) {
			player.stop();
		}
	}

	public synchronized void release() {
		if (player != null) {
			if (playLock != null) {
				PlayLock.unlock(playLock);
				playLock = null;
			}
			player.release();
			player = null;

			if (stateListener != null) {
				stateListener.setListener(null);
			}
		}
	}

	public boolean isPlaying() {
		return stateListener.isPlaying();
	}

	public boolean isPaused() {
		return stateListener.isPaused();
	}

	public boolean isEnded() {
		return stateListener.isEnded();
	}


	/**
	 * Lazily creates a callback that does nothing and caches it, so repeated play calls lock with
	 * the same object that release later unlocks.
	 */
	private PlayLock.Callback getPlayLock() {
		if (playLock == null) {
			playLock = new PlayLock.Callback() {
				@Override public void onUnlocked(PlayLock lock) {
				}

				@Override public void onLocked(PlayLock lock) {
				}
			};
		}
		return playLock;
	}

	public synchronized boolean play(List<AudioItem> items, AudioEventListener listener) {
		// Empty or null input is reported as an error for index 0, and nothing is locked or
		// released.
		if (items == null || items.size() == 0) {
			listener.onPlayError(0);
			return false;
		}

		try {
			PlayLock.lock(getPlayLock());
			// The previous player is released before a new one is obtained; the field is
			// overwritten further down.
			if (player != null) {
				player.release();
			}


			int length = items.size();
			MediaSource[] mediaSources = new MediaSource[length];
			long[] startDelays = new long[length];
			long[] endDelays = new long[length];
			int[] repeatTimes = new int[length];
			long[] intervalTimes = new long[length];


			int index = 0;
			for (AudioItem item : items) {
				mediaSources[index] = item.getMediaSource();
				// Each delay is scaled by 1000 in long arithmetic, so a start delay of 3 becomes
				// 3000 without int overflow; repeat counts pass through unchanged.
				startDelays[index] = 1000L * item.getStartDelay();
				endDelays[index] = 1000L * item.getEndDelay();
				repeatTimes[index] = item.getRepeatTimes();
				intervalTimes[index] = 1000L * item.getIntervalTime();
				index += 1;
			}

			ListArcMediaSource mediaSource = ListArcMediaSource.create(
					mediaSources, startDelays, endDelays, repeatTimes, intervalTimes);

			// The list source and the player both report to the same stateListener; the caller's
			// listener is installed before the player is wired to it, so events from the new
			// player reach this call's listener.
			mediaSource.setListener(stateListener);
			player = playerFactory.obtainPlayer(mediaSource);
			stateListener.setListener(listener);
			player.setListener(stateListener);
			// Play-when-ready is set before the source is attached, so the player is asked to
			// start once the source is ready.
			player.setPlayWhenReady(true);
			player.setMediaSource(mediaSource);
			return true;
		} catch (Exception e) {
			log.logThrowable(e);
		}

		return false;
	}
}
