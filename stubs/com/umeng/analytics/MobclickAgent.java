// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent, 6.x API).
// Nothing is sent anywhere: events and reported errors are recorded in memory, in order, and
// can be read back with getEvents()/getErrors().
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores events and reported errors in memory, in call order, instead of sending them to Umeng's
 * servers as the real agent does. The configure, debug and duration-track setters only keep their
 * values. Attribute maps are copied, so later changes by the caller don't reach recorded events.
 */
public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL,
        E_UM_GAME
    }

    public static class UMAnalyticsConfig {
        public final String appKey;
        public final String channelId;
        public final EScenarioType scenarioType;

        public UMAnalyticsConfig(Context context, String appKey, String channelId, EScenarioType scenarioType) {
            this.appKey = appKey;
            this.channelId = channelId;
            this.scenarioType = scenarioType;
        }
    }

    /** One recorded event: its id and its attributes (empty when none were given). */
    public static final class Event {
        public final String id;
        public final Map<String, String> attributes;

        Event(String id, Map<String, String> attributes) {
            this.id = id;
            this.attributes = attributes;
        }
    }

    private static final List<Event> EVENTS = new ArrayList<>();
    private static final List<String> ERRORS = new ArrayList<>();
    private static UMAnalyticsConfig config;
    private static boolean debugMode;
    private static boolean activityDurationTrack = true;

    public static synchronized void startWithConfigure(UMAnalyticsConfig configure) {
        config = configure;
    }

    public static synchronized void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static synchronized void openActivityDurationTrack(boolean track) {
        activityDurationTrack = track;
    }

    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, null);
    }

    public static synchronized void onEvent(Context context, String eventId, Map<String, String> attributes) {
        Map<String, String> copy = attributes == null
                ? Collections.<String, String>emptyMap()
                : Collections.unmodifiableMap(new HashMap<>(attributes));
        EVENTS.add(new Event(eventId, copy));
    }

    /** Page and activity duration tracking: nothing is measured or sent here. */
    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static synchronized void reportError(Context context, String error) {
        ERRORS.add(error);
    }

    public static synchronized List<Event> getEvents() {
        return new ArrayList<>(EVENTS);
    }

    public static synchronized List<String> getErrors() {
        return new ArrayList<>(ERRORS);
    }

    public static synchronized UMAnalyticsConfig getConfig() {
        return config;
    }
}
