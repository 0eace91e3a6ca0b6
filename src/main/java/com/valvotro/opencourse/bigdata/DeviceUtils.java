package com.valvotro.opencourse.bigdata;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.syverex.la.framework.helper.AppInfo;

import java.util.Locale;

/**
 * Device and app facts for the common package of the usage logs. The phone facts come from
 * {@link com.valvotro.moses2.support.util.DeviceUtils}; each is "" when unknown or not permitted.
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    /** The app's version name. */
    public static String getVersion(Context context) {
        return com.valvotro.moses2.support.util.DeviceUtils.getAppVersionName(context);
    }

    /** The app's version code, 0 when unknown. */
    public static Integer getVersionValue(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /** The Android release, e.g. "9". */
    public static String getRelease() {
        return Build.VERSION.RELEASE;
    }

    public static String getChannelName(Context context) {
        return AppInfo.getChannel();
    }

    /** The phone's language setting, e.g. "zh". */
    public static String getLa(Context context) {
        return Locale.getDefault().getLanguage();
    }

    /** The mobile network operator's name. */
    public static String getProvidersName(Context context) {
        return com.valvotro.moses2.support.util.DeviceUtils.getOperatorName(context);
    }

    public static String getNativePhoneNumber(Context context) {
        return com.valvotro.moses2.support.util.DeviceUtils.getPhoneNumber(context);
    }

    public static String getIMEI(Context context) {
        return com.valvotro.moses2.support.util.DeviceUtils.getDeviceId(context);
    }

    public static String getImei(Context context) {
        return getIMEI(context);
    }

    public static String getIMSI(Context context) {
        return com.valvotro.moses2.support.util.DeviceUtils.getImsi(context);
    }

    public static String getDefaultIMSI(Context context) {
        return getIMSI(context);
    }
}
