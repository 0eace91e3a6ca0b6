/*
 * Sets or clears the translucent status bar flag on an activity's window. It does nothing for a
 * null activity or below API 19.
 */
package com.syverex.la.kernal.util.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * 设置状态栏透明，仅在API19及以上生效。
 */
public class StatusBarUtils {

    /**
     * 设置状态栏是否透明。
     */
    public static void setTranslucentStatusBar(Activity activity , final boolean translucentStatus){
        if(activity == null){
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            applyTranslucentFlag(activity,translucentStatus);
        }
    }


    @TargetApi(19)
    private static void applyTranslucentFlag(Activity activity , final boolean translucentStatus){
        Window win = activity.getWindow();
        // Only the translucent-status bit is changed and other flags keep their values;
        // setAttributes makes the window apply the modified params.
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (translucentStatus) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
