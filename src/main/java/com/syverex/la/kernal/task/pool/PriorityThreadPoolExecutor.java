/*
 * Thread pool whose workers come from a PriorityThreadFactory with the prefix "priority-pool-". It
 * reports each task to a listener just before and just after the task runs.
 */
package com.syverex.la.kernal.task.pool;

import android.support.annotation.NonNull;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <p>描述：实现优先级线程池，同时增加了线程池监听设计<br>
 */
public final class PriorityThreadPoolExecutor extends ThreadPoolExecutor {

    public interface ThreadPoolListener {
        void onBeforeExecute(Runnable runnable);
        void onAfterExecute(Runnable runnable, Throwable throwable);
    }
    private final ThreadPoolListener listener ;
    public PriorityThreadPoolExecutor(int poolSize,
                                      int maxPoolSize,
                                      long keepAliveTime,
                                      TimeUnit unit,
                                      BlockingQueue<Runnable> queue,
                                      int priority,
                                      @NonNull ThreadPoolListener listener) {
        super(poolSize, maxPoolSize, keepAliveTime, unit, queue,
                new PriorityThreadFactory("priority-pool-", priority));
        this.listener = listener;
    }

    /**
     * The value argument is ignored, and a submitted object that is not already a RunnableFuture
     * fails here with ClassCastException.
     */
    @Override
    protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
        //任务本身即是RunnableFuture，直接转换
        return (RunnableFuture<T>) runnable;
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        return (RunnableFuture<T>) callable;
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        // Called on the worker thread that is about to run r, before the superclass hook.
        listener.onBeforeExecute(r);
        super.beforeExecute(t, r);
    }

    @Override
    protected void afterExecute(Runnable runnable, Throwable t) {
        // t is non-null only when an exception escaped run; a RunnableFuture that captures its own
        // failure reports null here.
        listener.onAfterExecute(runnable, t);
        super.afterExecute(runnable, t);
    }
}
