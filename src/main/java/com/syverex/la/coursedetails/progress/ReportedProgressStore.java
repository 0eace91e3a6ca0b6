/*
 * Records reported playback positions into 30-second buckets. Each bucket is persisted as one
 * entry in the reported_progress SharedPreferences file, keyed by its start time on the
 * SystemClock.elapsedRealtime clock. Buckets sit in a list sorted by start. Recording goes to the
 * newest bucket, and reading unions one lesson's sets across all live buckets. Buckets more than
 * 90 seconds past their start are dropped from memory and disk before each read. The constructor
 * reloads surviving buckets, and one listener per lesson key receives the union after each record.
 */
package com.syverex.la.coursedetails.progress;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class ReportedProgressStore {

    /**
     * Holds one 30-second window's sets per lesson key and mirrors them to preferences under its
     * start time; ordering and equality both use bucketStart only.
     */
    private class ReportBucket implements Comparable {

        Map<String, PageSet> pointsByKey;
        long bucketLength;
        long bucketStart;
        long flushIntervalMs = 3000;
        long lastFlushTime;

        @Override
        public int compareTo(@NonNull Object another) {
            return compareByStart((ReportBucket) another);
        }

        public ReportBucket(long start, long len) {
            bucketStart = start;
            bucketLength = len;
            pointsByKey = new HashMap<>();
        }

        public void recordPoint(String courseId, String lessonId, int time) {
            String key = ProgressManager.buildKey(courseId, lessonId);
            PageSet p = pointsByKey.get(key);
            if (p == null) {
                p = PageSet.createEmpty();
                pointsByKey.put(key, p);
            }

            p.addPosition(time);
            // Writes are throttled to at most one per 3000 ms. lastFlushTime starts at 0, so the
            // first record normally flushes. Positions recorded in between stay in memory only,
            // until a later record passes the interval.
            flushIfDue();
        }

        public void flushIfDue() {
            long now = SystemClock.elapsedRealtime();
            if (now - lastFlushTime > flushIntervalMs) {
                flush();
                lastFlushTime = SystemClock.elapsedRealtime();
            }
        }

        private void flush() {
            // Each lesson becomes key, colon, serialized set, comma. load splits on commas and
            // then on the first colon of each part.
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, PageSet> entry : pointsByKey.entrySet()) {
                sb.append(entry.getKey());
                sb.append(":");
                sb.append(entry.getValue().serialize());
                sb.append(",");
            }

            prefs().edit().putString(Long.toString(bucketStart), sb.toString()).apply();
        }

        /**
         * Merges the stored entry into pointsByKey. Parts that are empty, lack a colon, have it at
         * either end, or fail to deserialize are skipped.
         */
        public void load() {

            String entry = prefs().getString(Long.toString(bucketStart), null);
            String[] parts = entry != null ? entry.split(",") : new String[0];

            for (String part : parts) {

                if (TextUtils.isEmpty(part)) {
                    continue;
                }

                int i = part.indexOf(":");
                if (i <= 0 || i >= part.length() - 1) {
                    continue;
                }

                String key = part.substring(0, i);
                PageSet value = PageSet.deserialize(part.substring(i + 1));
                if (value != null) {
                    pointsByKey.put(key, value);
                }

            }
        }

        public void clear() {
            pointsByKey.clear();
            prefs().edit().remove(Long.toString(bucketStart)).apply();
        }

        public int compareByStart(ReportBucket another) {
            return (int) (bucketStart - another.bucketStart);
        }

        @Override
        public boolean equals(Object o) {
            if (o == null) {
                return false;
            }

            if (!(o instanceof ReportBucket)) {
                return false;
            }

            return bucketStart == ((ReportBucket) o).bucketStart;
        }

        /**
         * Expired when the clock is before the start, as after elapsedRealtime restarts at boot,
         * or more than 90,000 ms past it. For example, a bucket with start 90,000 stays live
         * through 180,000.
         */
        public boolean isExpired(long now) {
            if (now < bucketStart) {
                return true;
            } else if (now > bucketStart + 30 * 1000 + 60 * 1000) {
                return true;
            } else {
                return false;
            }
        }
    }

    private Context context;
    private LinkedList<ReportBucket> buckets;
    private Map<String, ProgressManager.ValueCallback2> listeners;

    public ReportedProgressStore(Context ctx) {

        context = ctx.getApplicationContext();
        buckets = new LinkedList<>();
        listeners = new HashMap<>();

        loadBuckets();
    }

    public void recordProgress(String courseId, String lessonId, int time) {
        currentBucket().recordPoint(courseId, lessonId, time);
        notifyListener(courseId, lessonId);
    }

    private void notifyListener(String courseId, String lessonId) {
        // Delivers even an empty union, since getProgress never returns null.
        expireBuckets();
        PageSet points = getProgress(courseId, lessonId);
        ProgressManager.ValueCallback2 cb = listeners.get(ProgressManager.buildKey(courseId, lessonId));
        if (cb != null) {
            cb.onValueChanged(courseId, lessonId, points);
        }
    }

    /**
     * Returns a new set each call, empty when no live bucket holds the lesson.
     */
    public PageSet getProgress(String courseId, String lessonId) {

        expireBuckets();

        PageSet out = PageSet.createEmpty();
        String key = ProgressManager.buildKey(courseId, lessonId);
        for (ReportBucket bucket : buckets) {
            PageSet bucketPoints = bucket.pointsByKey.get(key);
            if (bucketPoints != null) {
                out.unionWith(bucketPoints);
            }
        }

        return out;
    }

    /**
     * Registration delivers the current union at once; a null callback clears the lesson's
     * listener.
     */
    void addListener(String courseId, String lessonId, ProgressManager.ValueCallback2 callback) {
        if (callback != null) {
            listeners.put(ProgressManager.buildKey(courseId, lessonId), callback);
            notifyListener(courseId, lessonId);
        } else {
            listeners.remove(ProgressManager.buildKey(courseId, lessonId));
        }
    }

    /**
     * Removes the listener only when the registered callback is this same reference.
     */
    void removeListener(String courseId, String lessonId, ProgressManager.ValueCallback2 callback) {
        if (callback != null) {
            String key = ProgressManager.buildKey(courseId, lessonId);
            ProgressManager.ValueCallback2 entry = listeners.get(key);
            if (entry == callback) {
                listeners.remove(key);
            }
        }
    }

    /**
     * Pops from the front only, relying on the list being sorted by start. Clearing a popped
     * bucket also deletes its preferences entry.
     */
    private void expireBuckets() {
        long now = SystemClock.elapsedRealtime();
        while (true) {
            ReportBucket bucket = buckets.peekFirst();
            if (bucket != null && bucket.isExpired(now)) {
                buckets.pollFirst();
                bucket.clear();
            } else {
                break;
            }
        }
    }

    /**
     * Reuses the newest bucket while now is within its start plus 30,000 ms. Otherwise it appends
     * a bucket aligned to a 30 s boundary; for example, now 95,000 gives start 90,000. The append
     * keeps the list in start order because elapsedRealtime only moves forward.
     */
    private ReportBucket currentBucket() {

        ReportBucket last = buckets.peekLast();

        long now = SystemClock.elapsedRealtime();
        long start = bucketStart(now);

        if (last != null && now <= last.bucketStart + last.bucketLength) {
            return last;
        } else {
            ReportBucket next = new ReportBucket(start, 30 * 1000);
            buckets.add(next);
            return next;
        }
    }

    private long bucketStart(long time) {
        return time - time % (30 * 1000);
    }

    /**
     * Applies the same window as isExpired to raw preference keys; any key that is not a number
     * counts as stale.
     */
    private boolean isStale(String key) {
        try {
            long time = Long.parseLong(key);
            long now = SystemClock.elapsedRealtime();
            long expireDate = time + 30 * 1000 + 60 * 1000;
            return !(now >= time && now <= expireDate);
        } catch (Exception e) {
            return true;
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("reported_progress", Context.MODE_PRIVATE);
    }

    /**
     * Stale keys are removed through one editor, applied after the loop. Surviving buckets are
     * sorted afterwards because getAll gives no order.
     */
    private void loadBuckets() {

        buckets.clear();

        SharedPreferences prefs = prefs();
        Map<String, ?> all = prefs.getAll();
        if (all != null) {

            SharedPreferences.Editor editor = prefs.edit();
            Set<String> keys = all.keySet();

            for (String strKey : keys) {
                if (isStale(strKey)) {
                    editor.remove(strKey);
                    continue;
                }
                ReportBucket bucket = new ReportBucket(Long.parseLong(strKey), 30 * 1000);
                bucket.load();
                buckets.add(bucket);
            }

            editor.apply();
            Collections.sort(buckets);
        }

    }
}
