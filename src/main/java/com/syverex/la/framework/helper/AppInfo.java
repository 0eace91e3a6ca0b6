/*
 * Builds and caches the user-agent strings, and reads manifest meta-data and the install channel,
 * all through the application context held by AppContext.
 */
package com.syverex.la.framework.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.util.device.DisplayUtils;

/**
 * 应用信息工具类
 */
public class AppInfo {

    private static String userAgent;
    private static String sdkUserAgent;

    public static String getUserAgent() {
        // A non-empty cached value is returned without rebuilding it.
        if(!TextUtils.isEmpty(userAgent)){
            return userAgent;
        }
        String versionName = BundleUtil.getVersionName();
        // An empty version caches "", but the check above treats empty as unset, so the next call
        // tries to build it again.
        if(TextUtils.isEmpty(versionName)){
            userAgent = "";
            return userAgent;
        }
        String sysVersion = BundleUtil.getSystemVersion();
        String screenSize = BundleUtil.getScreenSize();
        // For example, version 2.1, screen 1080x1920 and system 10 give the fixed prefix, then
        // "/2.1 (1080x1920; Android 10)".
        userAgent = "LearnApp/" + versionName + " (" + screenSize + "; Android " + sysVersion + ")";
        return userAgent;
    }

    public static String getSdkUserAgent() {
        if(TextUtils.isEmpty(sdkUserAgent)){
            String screenSize = DisplayUtils.getScreenSize(AppContext.getContext(), null);
            // Screen size, manufacturer and model joined by "/", built once and reused after that.
            sdkUserAgent = "Mst_Android_JAVA_1_0_0/" + screenSize + "/" + Build.MANUFACTURER + "/" + Build.MODEL;
        }
        return sdkUserAgent;
    }


    public static String getMetaData(String key) throws PackageManager.NameNotFoundException {
        Context context = AppContext.getContext();
        // Throws NameNotFoundException when the package manager cannot find this package.
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                context.getPackageName(), PackageManager.GET_META_DATA);
        return info.metaData.getString(key);
    }

    /**
     * 获取渠道名并转为大写，取不到时返回默认渠道
     *
     * @return
     */
    public static String getChannel() {
        Context context = AppContext.getContext();
        if (context != null) {
            String channelName = com.leon.channel.helper.ChannelReaderUtil.getChannel(context);
            if (!TextUtils.isEmpty(channelName)) {
                // A channel that is found is upper-cased; the fixed default below is returned when
                // there is no context or the channel is empty.
                channelName = channelName.toUpperCase();
                return channelName;
            }
        }
        return "learnapp";
    }


}
