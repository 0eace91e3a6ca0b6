/*
 * Builds event payloads for a JavaScript event callback and sends them through one shared dispatch
 * step. Token events carry a map holding only the access token, the resource download error adds a
 * boolean flag to that map, and entering the exam sends no data at all.
 */
package com.syverex.la.h5.event;

import com.syverex.la.module.h5.base.JsEventCallback;

import java.util.HashMap;
import java.util.Map;

public class H5Events {
    public static void sendPlayError(JsEventCallback callback, String accessToken) {
        sendWithAccessToken(callback, "english_playError", accessToken);
    }

    public static void sendWaitingResource(JsEventCallback callback, String accessToken) {
        sendWithAccessToken(callback, "english_waitingResource", accessToken);
    }

    public static void sendResourceDownloadError(JsEventCallback callback,String accessToken, boolean isAllLoaded) {
        Map<String, Object> map = new HashMap<>();
        map.put("accessToken", accessToken);
        map.put("isNetAvailable", isAllLoaded);
        dispatch(callback, "english_resourceDownloadError", map);
    }

    public static void sendEnterExam(JsEventCallback callback) {
        dispatch(callback, "english_enterExam", null);
    }

    public static void sendWithAccessToken(JsEventCallback callback, String event, String accessToken) {
        Map<String, Object> map = new HashMap<>();
        map.put("accessToken", accessToken);
        dispatch(callback, event, map);
    }

    /**
     * A null callback drops the event without error, and the payload may itself be null, as it is
     * for the exam entry event.
     */
    private static void dispatch(JsEventCallback callback, String event, Object data) {
        if (callback != null) {
            callback.sendEvent(event, data);
        }
    }
}
