/*
 * Reports playback events for one audio item identified by a fixed access token, ignoring the
 * index the player supplies. The page callback is held weakly, so events are dropped silently once
 * it has been collected. Index changes and waiting-to-answer events send nothing.
 */
package com.syverex.la.h5.player.listener;

import com.syverex.la.module.h5.base.JsEventCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class SingleAudioListener implements AudioEventListener {

	private String accessToken;
	private WeakReference<JsEventCallback> webView;

	public SingleAudioListener(JsEventCallback webView, String accessToken) {
		this.accessToken = accessToken;
		this.webView = new WeakReference<>(webView);
	}

	@Override public void onPlayStart(int index) {
		sendEvent("english_startPlay", accessToken);
	}

	@Override public void onPlayEnd(int index) {
		sendEvent("english_stopPlay", accessToken);
	}

	@Override public void onPrepare(int index) {
		sendEvent("english_loadingData", accessToken);
	}

	@Override public void onPlayPause(int index) {
		sendEvent("english_playPause", accessToken);
	}

	@Override public void onPlayError(int index) {
		sendEvent("english_playError", accessToken);
	}

	@Override public void onPlayIndexChange(int index) {

	}

	@Override public void onWaitingToAnswer(int index) {

	}

	/**
	 * Sends a one-key map holding the given token; every caller in this class passes the stored
	 * token.
	 */
	public void sendEvent(String name, String accessToken) {
		if (webView != null) {
			JsEventCallback callback = webView.get();
			if (callback != null) {
				Map<String, String> params = new HashMap<>();
				params.put("accessToken", accessToken);
				callback.sendEvent(name, params);
			}
		}
	}

}
