/*
 * Forwards playback events to the web page through a JsEventCallback, naming each event and
 * attaching the access token and unique id of the audio entity at the event's index. Indexes are
 * looked up in a SparseArray supplied at construction. Start, end, prepare, pause and error events
 * are sent even when no entity matches, with a null payload. Index-change and waiting-to-answer
 * events are sent only when an entity is found.
 */
package com.syverex.la.h5.player.listener;

import android.util.SparseArray;

import com.syverex.la.h5.player.entity.AudioEntity;
import com.syverex.la.kernal.log.Logger;
import com.syverex.la.module.h5.base.H5BaseLog;
import com.syverex.la.module.h5.base.JsEventCallback;

import java.util.HashMap;
import java.util.Map;

public class AudioPlayListener implements AudioEventListener {
	private static final Logger log = H5BaseLog.LOG;
	private JsEventCallback bridge;
	private SparseArray<AudioEntity> audioEntities;


	public AudioPlayListener(JsEventCallback bridge, SparseArray<AudioEntity> audioEntities) {
		this.audioEntities = audioEntities;
		this.bridge = bridge;
	}

	@Override public void onPlayStart(int index) {
		// SparseArray.get returns null for a missing index, so an unknown index still sends the
		// event, without data.
		AudioEntity audioEntity = audioEntities != null ? audioEntities.get(index) : null;
		sendEvent("english_startPlay", audioEntity);
		log.info("onPlayStart  called ,audioEntity = %s,index=%d", audioEntity, index);
	}

	@Override public void onPlayEnd(int index) {
		AudioEntity audioEntity = audioEntities != null ? audioEntities.get(index) : null;
		sendEvent("english_stopPlay", audioEntity);
		log.info("onPlayEnd  called,audioEntity = %s,index=%d", audioEntity, index);
	}

	@Override public void onPrepare(int index) {
		AudioEntity audioEntity = audioEntities != null ? audioEntities.get(index) : null;
		sendEvent("english_loadingData", audioEntity);
		log.info("onPrepare  called,audioEntity = %s,index=%d", audioEntity, index);
	}

	@Override public void onPlayPause(int index) {
		AudioEntity audioEntity = audioEntities != null ? audioEntities.get(index) : null;
		sendEvent("english_playPause", audioEntity);
		log.info("onPlayPause  called,audioEntity = %s,index=%d", audioEntity, index);
	}

	@Override public void onPlayError(int index) {
		AudioEntity audioEntity = audioEntities != null ? audioEntities.get(index) : null;
		sendEvent("english_playError", audioEntity);
		log.info("onPlayError  called,audioEntity = %s,index=%d", audioEntity, index);
	}

	@Override public void onPlayIndexChange(int index) {
		// Unlike the events above, a missing array or entity suppresses this event entirely.
		if (audioEntities != null) {
			AudioEntity entity = audioEntities.get(index);
			if (entity != null) {
				sendEvent("english_playIndexChange", entity);
				log.info("onChangePlayIndex  called,audioEntity = %s,index=%d", entity, index);
			}
		}
	}

	@Override public void onWaitingToAnswer(int index) {
		if (audioEntities != null) {
			AudioEntity entity = audioEntities.get(index);
			if (entity != null) {
				sendEvent("english_waitingAnswer", entity);
				log.info("onWaitingToAnswer  called,audioEntity = %s,index=%d", entity, index);
			}
		}
	}

	/**
	 * Builds a two-key map only for a known entity; otherwise the bridge receives a null data map.
	 */
	private void sendEvent(String name, AudioEntity entity) {
		Map<String, String> data = null;
		if (entity != null) {
			data = new HashMap<>();
			data.put("accessToken", entity.getAccessToken());
			data.put("uniqueId", entity.getUniqueId());
		}
		bridge.sendEvent(name, data);
	}
}
