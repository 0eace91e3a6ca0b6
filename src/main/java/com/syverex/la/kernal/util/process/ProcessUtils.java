/*
 * Identifies the current process and thread, and schedules work on the main thread. Both posting
 * methods go through one shared Handler on the main Looper. They wrap the task so that any
 * Throwable it raises is logged instead of propagating. The process is identified by finding this
 * pid in the running process list.
 */
package com.syverex.la.kernal.util.process;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.syverex.la.kernal.log.Logger;
import com.syverex.la.kernal.tasklog.TaskLogs;

import java.util.List;

public final class ProcessUtils {

    private static final Logger logger = TaskLogs.logger;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 判断当前进程是否主进程。
     */
    public static boolean isMainProcess(Context context) {
        // The main process is the one whose name equals the package name. A null name from
        // getProcessName counts as not main.
        return TextUtils.equals(getProcessName(context), context.getPackageName());
    }

    /**
     * 判断当前线程是否为主线程。
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 让一段任务运行在UI线程中
     *
     * @param runnable 任务
     */
    public static void runOnMainThread(final Runnable runnable) {
        // Always queues the task, even when called on the main thread, so it runs later rather
        // than inline.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Throwable throwable) {
                    logger.logThrowable(throwable);
                }
            }
        });
    }

    /**
     * Schedule a task to run on the main thread after a
     * specified amount of time elapses.
     * @param runnable task
     * @param delayMilis delayed time
     */
    public static void runOnMainThreadDelayed(final Runnable runnable, long delayMilis) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Throwable throwable) {
                    logger.logThrowable(throwable);
                }
            }
        }, delayMilis);
    }

    public static void removeMainCallbacks(Runnable runnable) {
        // Removal matches by object identity. The two run methods queue a wrapper, not the
        // runnable passed to them.
        mainHandler.removeCallbacks(runnable);
    }

    /**
     * 获得当前进程的名字
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager == null) {
            return null;
        }
        // Returns null when the list is unavailable, empty, or lacks this pid.
        List<ActivityManager.RunningAppProcessInfo> listProcess = mActivityManager.getRunningAppProcesses();
        if (listProcess == null || listProcess.isEmpty()) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : listProcess) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

}
