/*
 * Lazily creates and starts one shared HandlerThread named OOM_THREAD, using double-checked
 * locking on a volatile field so concurrent callers get the same instance.
 */
package com.syverex.la.kernal.apm.oom;

import android.os.HandlerThread;

import com.syverex.la.kernal.log.LogThread;

/**
 * <p>
 * Description: OOM 线程
 */
public class OomThreadHolder {
    private static volatile HandlerThread thread;

    public static HandlerThread getThread() {
        if (thread == null) {
            synchronized (LogThread.class) {
                if (thread == null) {
                    HandlerThread started = new HandlerThread("OOM_THREAD");
                    started.start();
                    // Published only after start, so no caller receives an unstarted thread.
                    thread = started;
                }
            }
        }
        return thread;
    }
}
