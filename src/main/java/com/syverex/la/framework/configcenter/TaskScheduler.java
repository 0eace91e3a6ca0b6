package com.syverex.la.framework.configcenter;

import com.syverex.la.kernal.task.pool.NamedThreadFactory;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs timed background work (e.g. the periodic config fetch) on one scheduler thread.
 */
public final class TaskScheduler {
    private static volatile TaskScheduler instance;

    private final ScheduledExecutorService executor =
            new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("scheduler-"));

    private TaskScheduler() {
    }

    public static TaskScheduler getInstance() {
        if (instance == null) {
            synchronized (TaskScheduler.class) {
                if (instance == null) {
                    instance = new TaskScheduler();
                }
            }
        }
        return instance;
    }

    /**
     * Runs the task after initialDelay and then every period until the future is cancelled.
     */
    public ScheduledFuture<?> schedulePeriodic(Runnable task, long initialDelay, long period, TimeUnit unit) {
        return executor.scheduleAtFixedRate(task, initialDelay, period, unit);
    }
}
