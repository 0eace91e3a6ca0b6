/*
 * Playback events sent to the app, each carrying the index of the affected playlist item.
 */
package com.syverex.la.h5.player.listener;

public interface AudioEventListener {
	void onPlayStart(int index);

	void onPlayEnd(int index);

	void onPrepare(int index);

	void onPlayPause(int index);

	void onPlayError(int index);

	void onPlayIndexChange(int index);

	void onWaitingToAnswer(int index);
}
