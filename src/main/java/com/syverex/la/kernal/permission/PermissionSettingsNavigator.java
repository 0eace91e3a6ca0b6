package com.syverex.la.kernal.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 跳转到本应用的系统设置页面, 用户在那里手动开启被拒绝的权限
 */
public class PermissionSettingsNavigator {

    /**
     * The result comes back to the activity's onActivityResult under requestCode.
     */
    public static void startAppSettingsForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }
}
