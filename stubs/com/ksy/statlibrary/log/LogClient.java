// Stand-in for the KSYun stats library's LogClient (com.ksy.statlibrary.log.LogClient). Nothing is uploaded: entries are
// kept in memory per log name (the latest 500 of each) while the client is started.
package com.ksy.statlibrary.log;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LogClient {

    private static final int MAX_ENTRIES = 500;
    private static LogClient instance;

    private final Map<String, ArrayDeque<String>> entries = new HashMap<>();
    private Context context;
    private String accessKey;
    private long timerIntervalMs;
    private boolean started;

    private LogClient() {
    }

    public static synchronized LogClient getInstance() {
        if (instance == null) {
            instance = new LogClient();
        }
        return instance;
    }

    public static synchronized LogClient getInstance(Context context) {
        LogClient client = getInstance();
        if (context != null) {
            client.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return client;
    }

    /** Sets the account and starts the client. */
    public synchronized void init(String accessKey, String secretKey) {
        this.accessKey = accessKey;
        started = true;
    }

    public synchronized void start() {
        started = true;
    }

    /** Upload interval in ms. */
    public synchronized void setTIMER_INTERVAL(long intervalMs) {
        timerIntervalMs = intervalMs;
    }

    public void put(String message, String logName) {
        put(message, logName, false);
    }

    /** Keeps the entry under logName; realtime entries are kept the same way. */
    public synchronized void put(String message, String logName, boolean realtime) {
        if (!started || message == null) {
            return;
        }
        ArrayDeque<String> log = entries.get(logName);
        if (log == null) {
            log = new ArrayDeque<>();
            entries.put(logName, log);
        }
        if (log.size() == MAX_ENTRIES) {
            log.removeFirst();
        }
        log.addLast(message);
    }

    /** The kept entries of a log, oldest first. */
    public synchronized List<String> getEntries(String logName) {
        ArrayDeque<String> log = entries.get(logName);
        return log == null ? new ArrayList<String>() : new ArrayList<>(log);
    }
}
