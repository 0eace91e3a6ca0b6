/*
 * Answers questions about the running app through the Android package and activity managers: its
 * version name, whether its task is on top, and whether its process runs at foreground importance.
 * Each check returns an empty string or false for a null context.
 */
package com.syverex.la.kernal.util.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class AppUtils {

    public static String getVersionName(Context context) {
        if (context == null)
            return "";
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // Flag 0 asks for no extra package data; a failed lookup is printed and yields ""
            // instead of an exception.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null ? packageInfo.versionName : "";
    }

    public static boolean isAppOnTopTask(Context context){
        if (context == null)
            return false;
        context = context.getApplicationContext();
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();

        // Up to 100 running tasks are checked; a match needs both the top and the base activity of
        // one task to belong to this package.
        List<ActivityManager.RunningTaskInfo> appProcesses = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo tasks : appProcesses) {
            if (tasks.topActivity.getPackageName().equals(packageName) &&
                    tasks.baseActivity.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAppInForeground(Context context) {
        if (context == null)
            return false;
        context = context.getApplicationContext();
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // A null process list counts as not in foreground.
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The process name must equal the package name exactly, so processes of this app that
            // run under a different name do not count.
            if (appProcess.processName.equals(packageName) &&
                    appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
