package com.syverex.la.framework.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.util.device.DisplayUtils;

/**
 * 应用包与系统信息：版本名、包名、系统版本、屏幕尺寸
 */
public class BundleUtil {

    /**
     * The app's version name, "" when it cannot be read.
     */
    public static String getVersionName() {
        Context context = AppContext.getContext();
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppVersion() {
        return getVersionName();
    }

    public static String getVersion() {
        return getVersionName();
    }

    /**
     * Prefix for keys kept once per app version.
     */
    public static String getKeyPrefix() {
        return getVersionName() + "_";
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Screen size in pixels, e.g. "1080*1920".
     */
    public static String getScreenSize() {
        return DisplayUtils.getScreenSize(AppContext.getContext(), null);
    }

    public static String getBundleId(Context context) {
        return context.getPackageName();
    }
}
