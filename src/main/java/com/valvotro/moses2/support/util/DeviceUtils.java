/*
 * Static helpers that read device and app details from a Context: telephony identifiers, screen
 * size, app version name and a carrier label. Each telephony read first calls checkPermissions for
 * READ_PHONE_STATE. It returns an empty string when that permission is missing or when the system
 * throws SecurityException, so callers don't handle the permission themselves. getOperatorName
 * builds on getImsi.
 */
package com.valvotro.moses2.support.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

public class DeviceUtils {

    /**
     * Returns true before Android 6.0, where runtime permission checks don't apply, and also for
     * an empty list. Otherwise it stops at the first permission that is not granted.
     */
    public static boolean checkPermissions(@NonNull Context context, @NonNull String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        boolean allPowerAllowed = true;
        for (String permission : permissions) {
            allPowerAllowed &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            if (!allPowerAllowed) {
                break;
            }
        }
        return allPowerAllowed;
    }

    public static String getDeviceId(Context context) {
        if (!checkPermissions(context, Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The telephony value itself can be null when it is unavailable, so this method may
            // still return null instead of an empty string.
            return telephonyManager != null ? telephonyManager.getDeviceId() : "";
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getImsi(Context context) {
        if (!checkPermissions(context, Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager != null ? telephonyManager.getSubscriberId() : "";
        } catch (SecurityException e) {
            return "";
        }
    }

    public static Point getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // Without a window manager or a display, the point stays at 0,0.
        Display display = windowManager != null ? windowManager.getDefaultDisplay() : null;
        if (display != null) {
            windowManager.getDefaultDisplay().getSize(point);
        }
        return point;
    }

    public static String getScreenResolution(Context context) {
        Point point = getScreenSize(context);
        // Height comes first: a portrait screen 1080 wide and 1920 high gives "1920*1080".
        return point.y + "*" + point.x;
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName is whatever the package declares and may be null; an empty string is
            // returned only when the package lookup fails.
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getPhoneNumber(Context context) {
        if (!checkPermissions(context, Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager != null ? telephonyManager.getLine1Number() : "";
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getOperatorName(Context context) {
        String operatorName = "N/A";
        try {
            // An empty IMSI, from a missing permission or none reported, leaves the result at
            // "N/A", and so does a prefix not listed below. For example, an IMSI starting with
            // 46001 matches the second branch.
            String imsi = getImsi(context);
            if (!TextUtils.isEmpty(imsi)) {
                // The IMSI prefix (MCC + MNC) identifies the carrier
                if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
                    operatorName = "中国移动";
                } else if (imsi.startsWith("46001")) {
                    operatorName = "中国联通";
                } else if (imsi.startsWith("46003")) {
                    operatorName = "中国电信";
                }
            }
        } catch (Exception e) {
            // Any failure keeps the "N/A" default.
            e.printStackTrace();
        }
        return operatorName;
    }
}
