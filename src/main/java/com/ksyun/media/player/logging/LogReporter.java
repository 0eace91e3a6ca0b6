/*
 * Singleton front for log reporting that forwards strings and JSON records to LogClient under one
 * log name fixed at init. Call init first: it stores the context, builds the log name, sets up
 * LogClient and queues an init task on a two-thread pool. Later init calls only restart the
 * client. uploadLogs queues an upload task on the same pool. The logging methods ignore null input
 * and print, rather than throw, any exception from put.
 */
package com.ksyun.media.player.logging;

import android.content.Context;
import android.os.Handler;

import com.ksy.statlibrary.log.LogClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class LogReporter {
    private static LogReporter instance;
    private Context context;
    private ExecutorService executor = Executors.newFixedThreadPool(2);
    private boolean initialized = false;
    private String logName;

    public static LogReporter getInstance() {
        // Locking on the class stops two first callers from each creating an instance, at the cost
        // of taking the lock on every call.
        synchronized (LogReporter.class) {
            if (instance == null) {
                instance = new LogReporter();
            }
        }
        return instance;
    }

    private LogReporter() {
    }

    public void init(Context context, Handler handler, String logName) {
        // A repeat call drops its context, handler and name and keeps those from the first call.
        if (initialized) {
            LogClient.getInstance().start();
            return;
        }

        this.context = context;
        this.logName = buildLogName(logName);
        String appKey = "YOUR_ACCESS_KEY";
        String appSecret = "YOUR_SECRET_KEY";
        LogClient.getInstance(this.context).init(appKey, appSecret);
        LogClient.getInstance().setTIMER_INTERVAL(120000L);
        executor.execute(new LogInitTask(handler, this.context));
        initialized = true;
    }

    public void uploadLogs(Handler handler) {
        if (executor != null)
            executor.execute(new LogUploadTask(handler));
    }

    /**
     * Before init, logName is still null and is passed to put unchanged.
     */
    public void logMessage(String message) {
        if (message == null) {
            return;
        } else {
            try {
                LogClient.getInstance().put(message, logName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void logJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            LogClient.getInstance().put(jsonObject.toString(), logName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logJsonWithFlag(JSONObject jsonObject, boolean realtime) {
        if (jsonObject == null) {
            return;
        }
        try {
            // realtime is passed straight to LogClient's three-argument put.
            LogClient.getInstance().put(jsonObject.toString(), logName, realtime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String buildLogName(String logName) {
        if (logName == null) {
            return null;
        }
        int i = 0;
        StringBuffer sb = new StringBuffer();
        // Dots are removed and the remaining parts are joined after the prefix, so "a.b.c" becomes
        // "ksyplayer_android_abc".
        String[] names = logName.split("\\.");
        sb.append("ksyplayer_android").append("_");
        for (i = 0; i < names.length; i++) {
            sb.append(names[i]);
        }
        return sb.toString();
    }
}
