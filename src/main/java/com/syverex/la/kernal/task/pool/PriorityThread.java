/*
 * Thread that sets its own Android thread priority when it starts and then runs its runnable.
 */
package com.syverex.la.kernal.task.pool;

import android.os.Process;

/**
 * <p>描述：自定义线程实现优先级<br>
 */
public final class PriorityThread extends Thread {
    private final int priority;

    public PriorityThread(int priority, String name, Runnable runnable) {
        super(runnable, name);
        this.priority = priority;
    }

    @Override
    public void run() {
        //优先级为5时不做调整
        if (priority != 5) {
            Process.setThreadPriority(priority);
        }
        super.run();
    }
}
