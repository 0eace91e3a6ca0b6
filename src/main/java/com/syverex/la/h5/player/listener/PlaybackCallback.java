/*
 * Resource-loading progress reported per access token: start, success or failure.
 */
package com.syverex.la.h5.player.listener;

public interface PlaybackCallback {
	void onLoadStart(String accessToken);

	void onLoadSuccess(String accessToken);

	void onLoadFail(String accessToken);
}
