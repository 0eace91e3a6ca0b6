/*
 * Runs periodic log uploads for the process. One shared instance schedules a task on a
 * single-thread executor, and each period that task hands every HTTP path to HttpUpload and every
 * zip path to ZipUpload. Those uploaders only post messages, so the real work runs on their own
 * Looper threads. start begins the schedule and registers for activity events. After that, going
 * to the background cancels the schedule and returning to the foreground restarts it.
 */
package com.syverex.la.framework.log;

import android.app.Activity;
import android.content.Context;

import com.syverex.la.framework.helper.ActivityStack;
import com.syverex.la.kernal.apm.oom.OomThreadHolder;

import java.io.File;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class LogUploadManager implements ActivityStack.ActivityListener, UploadController {

    private static LogUploadManager instance;

    private ScheduledFuture scheduledTask;

    /**
     * Callers reach this through getConfig and add paths to it; the scheduled task reads the lists
     * again on every run.
     */
    private UploadConfig config = new UploadConfig();

    private Uploader httpUploader = new HttpUpload();

    /**
     * Zip uploads run on the Looper of OomThreadHolder's thread, and HTTP uploads on LogThread's.
     */
    private Uploader zipUploader = new ZipUpload(OomThreadHolder.getThread().getLooper());

    private ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);

//----------------------------------------single hold-----------------------------------------------

    public static LogUploadManager getInstance(Context context) {
        // The unlocked check skips the lock once the instance exists; the second check inside the
        // lock keeps two threads from each building one.
        if (instance == null) {
            synchronized (LogUploadManager.class) {
                if (instance == null) {
                    instance = new LogUploadManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private LogUploadManager(Context context) {
    }

//-------------------------------------start normal-------------------------------------------------

    @Override
    public void start() {
        // As in onForeground: two schedules never run side by side (the host starts an application,
        // and so this process-wide manager, once per test).
        if (scheduledTask != null) {
            scheduledTask.cancel(true);
        }
        scheduledTask = scheduleUpload();
        ActivityStack.getInstance().addListener(this);
    }

//-------------------------------------upload job method--------------------------------------------

    private ScheduledFuture scheduleUpload() {
        // The period is read only when scheduling, so a changed value takes effect at the next
        // start or foreground. The first run starts at once, with a delay of 0.
        return executor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                for (String path : config.getHttpPaths()) {
                    httpUploader.upload(new File(path), config.getBatchSize());
                }
                for (String path : config.getZipPaths()) {
                    zipUploader.upload(new File(path), config.getBatchSize());
                }
            }
        }, 0, config.getUploadPeriod(), TimeUnit.SECONDS);
    }

//-----------------------------get config---------------------------------------------------------

    @Override
    public UploadConfig getConfig() {
        return config;
    }

//--------------------------------life cycle-------------------------------------------------------

    @Override
    public void onBackground(Activity activity) {
        if (scheduledTask != null) {
            // cancel(true) interrupts a run in progress; clearing the field lets start or
            // onForeground schedule afresh.
            scheduledTask.cancel(true);
            scheduledTask = null;
        }
    }

    @Override
    public void onForeground(Activity activity) {
        if (scheduledTask != null) {
            scheduledTask.cancel(true);
        }
        scheduledTask = scheduleUpload();
    }
}
