/*
 * Thread factory that names threads with a prefix plus a counter starting at 1, for example
 * "pool-1", "pool-2", and makes each thread non-daemon. Subclasses override createThread to
 * produce another thread type.
 */
package com.syverex.la.kernal.task.pool;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p>描述：命名的线程工厂<br>
 */
public class NamedThreadFactory implements ThreadFactory {
    protected final AtomicInteger counter = new AtomicInteger(1);
    protected final String namePrefix;

    public NamedThreadFactory(String name) {
        this.namePrefix = name;
    }

    public Thread createThread(String name, Runnable runnable) {
        return new Thread(runnable, name);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = createThread(namePrefix + counter.getAndIncrement(), runnable);
        // A new Thread inherits daemon status from the thread creating it, so this resets it.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        return thread;
    }
}
