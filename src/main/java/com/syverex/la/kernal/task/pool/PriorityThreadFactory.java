/*
 * Named thread factory whose threads are PriorityThreads, all with the priority given to the
 * constructor.
 */
package com.syverex.la.kernal.task.pool;

/**
 * <p>描述：实现带优先级线程的工厂类<br>
 */
public final class PriorityThreadFactory extends NamedThreadFactory {
    private final int priority;

    public PriorityThreadFactory(String name, int priority) {
        super(name);
        this.priority = priority;
    }

    @Override
    public Thread createThread(String name, Runnable runnable) {
        return new PriorityThread(priority, name, runnable);
    }
}
