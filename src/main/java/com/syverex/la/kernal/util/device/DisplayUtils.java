/*
 * Reads screen size and brightness and sets window brightness. Width, height and the Context form
 * of getScreenSize use the resources' DisplayMetrics, while the Activity form queries the window
 * manager's default display. Brightness is read from the system setting but written only to the
 * given Activity's window attributes.
 */
package com.syverex.la.kernal.util.device;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

/**
 * 显示工具类
 */
public class DisplayUtils {

    /**
     * 获得屏幕宽度
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Returns 0 when the metrics are null.
        return dm != null ? dm.widthPixels : 0;
    }

    /**
     * 获得屏幕高度
     *
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm != null ? dm.heightPixels : 0;
    }

    /**
     * 获得屏幕尺寸
     *
     * @param context
     * @param combiner
     */
    public static String getScreenSize(Context context, String combiner) {
        // A null combiner defaults to "*", so 1080 by 1920 gives "1080*1920"; with "x" it gives
        // "1080x1920".
        if (combiner == null)
            combiner = "*";

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (dm != null) {
            return dm.widthPixels + combiner + dm.heightPixels;
        }
        return "0" + combiner + "0";
    }

    /**
     * 获得屏幕尺寸
     *
     * @param activity
     * @return
     */
    public static String getScreenSize(Activity activity) {
        // Returns "" for a null activity or display, unlike the Context form's "0*0".
        if (activity == null)
            return "";
        DisplayMetrics dm = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        if (display == null)
            return "";
        display.getMetrics(dm);
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    /**
     * 获取屏幕亮度
     *
     * @param activity
     * @return
     */
    public static int getScreenBrightness(Activity activity) {
        ContentResolver resolver = activity.getContentResolver();
        // Stays 0 if the setting doesn't exist.
        int position = 0;
        try {
            position = Settings.System.getInt(resolver,
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {

        }
        return position;
    }

    /**
     * 设置屏幕亮度
     *
     * @param brightness
     */
    public static void setScreenBrightness(Activity activity, int brightness) {
        Window localWindow = activity.getWindow();
        WindowManager.LayoutParams localLayoutParams = localWindow
                .getAttributes();
        // Maps the 0–255 scale onto the 0.0–1.0 fraction used by window attributes, e.g. 128 gives
        // about 0.502; only this window changes, not the system setting.
        float f = brightness / 255.0F;
        localLayoutParams.screenBrightness = f;
        // The modified params take effect only once passed back through setAttributes.
        activity.getWindow().setAttributes(localLayoutParams);
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the framework's status_bar_height dimension; getIdentifier returns 0 when it is
        // absent, leaving the result 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height","dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }
}
