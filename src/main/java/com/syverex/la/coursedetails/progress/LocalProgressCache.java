/*
 * Keeps per-lesson playback positions on the device, both in memory and in the cached_progress
 * SharedPreferences file, and tells at most one listener per lesson when they change. Each record
 * call gets the set (memory first, then preferences, else empty), adds the position, writes it
 * back with a fresh wall-clock timestamp and notifies the listener. Removing the matching listener
 * drops the memory copy, so a later access rereads preferences.
 */
package com.syverex.la.coursedetails.progress;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class LocalProgressCache {

    private Context context;

    private Map<String, ProgressManager.ValueCallback2> pointsByKey = new HashMap<>();
    private Map<String, PageSet> pointsCache = new HashMap<>();

    public LocalProgressCache(Context context) {
        this.context = context;
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences("cached_progress", Context.MODE_PRIVATE);
    }

    /**
     * Reads an entry of the form timestamp, colon, serialized set. An entry with no colon, a colon
     * at either end, an age of 432,000,000 ms or more, or a body that does not deserialize is
     * deleted and null is returned. An unparsable timestamp stays 0 and so always counts as
     * expired.
     */
    private PageSet loadEntry(String courseId, String lessonId) {

        String key = ProgressManager.buildKey(courseId, lessonId);

        String page = getPreferences().getString(key, null);
        if (page == null) {
            return null;
        }

        int i = page.indexOf(":");
        if (i > 0 && i < page.length() - 1) {
            long timestamp = 0;
            try {
                timestamp = Long.parseLong(page.substring(0, i));
            } catch (Exception e) {
                // ignore
            }
            long now = System.currentTimeMillis();

            // 5天过期
            long expired = timestamp + 5 * 24 * 60 * 60 * 1000L;

            if (now < expired) {
                PageSet points = PageSet.deserialize(page.substring(i + 1));
                if (points != null) {
                    return points;
                }
            }
        }

        getPreferences().edit().remove(key).apply();
        return null;
    }

    /**
     * A null set writes nothing, so any earlier entry stays. Every save restamps the entry, so the
     * age limit runs from the latest record, not the first.
     */
    private void saveEntry(String courseId, String lessonId, PageSet pageSet) {

        if (pageSet == null) {
            return;
        }

        String key = ProgressManager.buildKey(courseId, lessonId);
        long timestamp = System.currentTimeMillis();
        String entry =  Long.toString(timestamp) + ":" + pageSet.serialize();
        getPreferences().edit().putString(key, entry).apply();
    }

    @NonNull
    private PageSet getOrLoadPoints(String courseId, String lessonId) {

        String key = ProgressManager.buildKey(courseId, lessonId);
        PageSet points = pointsCache.get(key);
        if (points == null) {
            points = loadEntry(courseId, lessonId);
            if (points == null) {
                points = PageSet.createEmpty();
            }
            pointsCache.put(key, points);
        }
        return points;
    }

    private void evict(String courseId, String lessonId) {
        String key = ProgressManager.buildKey(courseId, lessonId);
        pointsCache.remove(key);
    }

    public void recordPlay(String courseId, String lessonId, int time) {

        PageSet points = getOrLoadPoints(courseId, lessonId);
        points.addPosition(time);
        saveEntry(courseId, lessonId, points);

        notifyListener(courseId, lessonId, points);
    }

    public void recordWatch(String courseId, String lessonId, int time) {

        PageSet points = getOrLoadPoints(courseId, lessonId);
        // Adds the watched position to the set, as recordPlay does.
        points.addPosition(time);
        saveEntry(courseId, lessonId, points);

        notifyListener(courseId, lessonId, points);
    }

    /**
     * Registering replaces any earlier callback for the lesson and delivers the current set at
     * once, loading it if needed. A null callback instead removes whatever is registered.
     */
    void addListener(String courseId, String lessonId, ProgressManager.ValueCallback2 callback) {
        if (callback != null) {
            String key = ProgressManager.buildKey(courseId, lessonId);
            pointsByKey.put(key, callback);
            PageSet points = getOrLoadPoints(courseId, lessonId);
            notifyListener(courseId, lessonId, points);
        } else {
            pointsByKey.remove(ProgressManager.buildKey(courseId, lessonId));
        }
    }

    /**
     * Acts only when the given callback is the registered one, compared by reference, so an older
     * owner cannot remove a newer listener. The in-memory set is then evicted.
     */
    void removeListener(String courseId, String lessonId, ProgressManager.ValueCallback2 callback) {
        if (callback != null) {
            String key = ProgressManager.buildKey(courseId, lessonId);
            ProgressManager.ValueCallback2 entry = pointsByKey.get(key);
            if (entry == callback) {
                pointsByKey.remove(key);
                evict(courseId, lessonId);
            }
        }
    }

    private void notifyListener(String courseId, String lessonId, PageSet points) {

        String key = ProgressManager.buildKey(courseId, lessonId);
        ProgressManager.ValueCallback2 callback = pointsByKey.get(key);

        if (callback != null && points != null) {
            callback.onValueChanged(courseId, lessonId, points);
        }
    }

    /**
     * Reads memory only: returns null for a lesson never loaded here, or one evicted after its
     * listener was removed.
     */
    public PageSet getPoints(String courseId, String lessonId) {
        String key = ProgressManager.buildKey(courseId, lessonId);
        return pointsCache.get(key);
    }
}
