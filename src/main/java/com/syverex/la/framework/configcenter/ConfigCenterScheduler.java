/*
 * Keeps a periodic config fetch running while the app is in the foreground. The constructor opens
 * the "ConfigCenter" store, builds a loader on it, listens for activity foreground and background
 * events, and starts the fetch. Going to the background cancels the task and drops the reference;
 * the next foreground event starts it again.
 */
package com.syverex.la.framework.configcenter;

import android.app.Activity;
import android.content.Context;

import com.syverex.la.framework.helper.ActivityStack;
import com.syverex.la.kernal.lf.d.PrefsStore;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ConfigCenterScheduler implements ActivityStack.ActivityListener {
    private TaskScheduler scheduler;
    private Refreshable configLoader;

    private PrefsStore configStore;

    private ScheduledFuture scheduledTask;

    public ConfigCenterScheduler(Context context) {
        configStore = PrefsStore.open(context, "ConfigCenter");
        configLoader = new ConfigCenterLoader(context, configStore);
        ActivityStack.getInstance().addListener(this);
        scheduler = TaskScheduler.getInstance();
        scheduledTask = scheduleFetch();
    }

    // 默认间隔 2 小时
    private ScheduledFuture scheduleFetch() {
        // The delay argument is 0. The interval is read from config_sep_time each time this method
        // runs, so a new stored value only takes effect when the fetch is rescheduled.
        return scheduler.schedulePeriodic(new Runnable() {
            @Override
            public void run() {
                configLoader.refresh();
            }
        }, 0L, configStore.getLong("config_sep_time", 7200000L), TimeUnit.MILLISECONDS);
    }

    /**
     * Both callbacks lock this object, so a start and a cancel cannot interleave on scheduledTask.
     */
    @Override
    public synchronized void onForeground(Activity activity) {
        // The null check keeps repeated foreground events from stacking a second periodic task.
        if (scheduledTask == null) {
            scheduledTask = scheduleFetch();
        }
    }

    @Override
    public synchronized void onBackground(Activity activity) {
        if (scheduledTask != null) {
            // cancel(true) may interrupt a fetch that is already running; clearing the field lets
            // onForeground reschedule.
            scheduledTask.cancel(true);
            scheduledTask = null;
        }
    }

}
