// Stand-in for the in-house com.common module's TaskExecutor (not served by a registry): one
// shared background executor for short jobs off the main thread.
package com.common;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskExecutor implements Executor {

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private final ThreadPoolExecutor pool;

    private TaskExecutor() {
        final AtomicInteger count = new AtomicInteger();
        pool = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable runnable) {
                        Thread thread = new Thread(runnable, "TaskExecutor-" + count.incrementAndGet());
                        thread.setDaemon(true);
                        return thread;
                    }
                });
        pool.allowCoreThreadTimeOut(true);
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    /** Runs the task on a background thread, in submission order when the threads are busy. */
    @Override
    public void execute(Runnable task) {
        pool.execute(task);
    }
}
