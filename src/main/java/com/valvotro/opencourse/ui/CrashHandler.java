package com.valvotro.opencourse.ui;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the stack of open activities and catches uncaught exceptions: on a crash every open
 * activity is finished, then the exception goes on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";

    private static final String MAIN_ACTIVITY = "com.valvotro.opencourse.ui.activity.MainActivity";

    /** Whether activities register themselves in the stack. */
    public static boolean mCrashOpen = true;

    private static final List<Activity> activities = new ArrayList<>();

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler defaultHandler;

    /** Installed once a process: each later Application's UploadCrashHandler wraps this one. */
    private boolean installed;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this && !installed) {
            installed = true;
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "uncaught exception in " + thread.getName(), ex);
        popAllActivityExceptionOne("");
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    public static synchronized void pushActivity(Activity activity) {
        activities.remove(activity);
        // The host starts an Application for each test in one process: the activities of an
        // earlier one are gone with it, whether or not they reached onDestroy.
        if (!activities.isEmpty() && activities.get(0).getApplication() != activity.getApplication()) {
            activities.clear();
        }
        activities.add(activity);
    }

    public static synchronized void popActivity(Activity activity) {
        activities.remove(activity);
    }

    /** True when the activity is the last one pushed. */
    public static synchronized boolean isTopActivity(Activity activity) {
        return !activities.isEmpty() && activities.get(activities.size() - 1) == activity;
    }

    /** True when the home screen is in the stack. */
    public static synchronized boolean isMainActivityRun() {
        for (Activity activity : activities) {
            if (MAIN_ACTIVITY.equals(activity.getClass().getName())) {
                return true;
            }
        }
        return false;
    }

    /** Finishes every activity in the stack except those of the named class. */
    public static synchronized void popAllActivityExceptionOne(String className) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (className != null && className.equals(activity.getClass().getName())) {
                continue;
            }
            activities.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
