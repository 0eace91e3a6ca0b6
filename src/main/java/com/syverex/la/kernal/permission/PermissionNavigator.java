/*
 * Launches a caller-chosen permission activity for result and later turns that activity's result
 * code back into a PermissionCallback call. The PermissionAction, plus an optional user Bundle,
 * travel as intent extras whose keys must match those PermissionSafelyStateProxy reads. The four
 * start overloads differ only in the host (Activity or support Fragment) and in whether user data
 * is attached. Each overload applies the fade animation right after launching.
 */
package com.syverex.la.kernal.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

/**
 * 申请权限导航器
 * DefaultPermissionChecker 已检测通过的权限将不会被申请
 * <hr/>
 * Usage:
 * 1. 使用startPermissionActivity将权限传递给权限Activity
 * 2. 将权限Activity注册到AndroidManifest
 * 3. onActivityResult 中使用dispatchResult处理返回结果
 */
public class PermissionNavigator {

    /**
     * requestCode and data are not read. 201, 202 and 203 are the codes PermissionSafelyStateProxy
     * sets. Any other code, such as RESULT_CANCELED (0) when the activity finishes without setting
     * a result, triggers no callback.
     */
    public static void dispatchResult(int requestCode, int resultCode, Intent data, PermissionCallback callback) {

        switch (resultCode) {
        case 201: {
            // callback is dereferenced without a null check whenever one of the three codes
            // matches.
            callback.granted();
            break;
        }
        case 202: {
            callback.denied();
            break;
        }
        case 203: {
            callback.cancel();
            break;
        }
        }
    }

    /**
     * Uses a fresh DefaultPermissionChecker and is true if at least one permission is not granted.
     */
    public static boolean hasDeniedPermission(@NonNull Context context, @NonNull String... permissions) {
        return new DefaultPermissionChecker().hasDeniedPermission(context, permissions);
    }

    /**
     * The proxy returns its launch intent as the result data, so this reads back the bundle given
     * to a userData overload. It returns null when none was attached.
     */
    public static Bundle getUserData(Intent intent) {
        return intent.getBundleExtra("extra_user_data");
    }

    public static void startPermissionActivity(@NonNull Activity context, Class permissionActivityClass, @NonNull PermissionAction action, int requestCode) {
        // Returns quietly on a null host or action. Nothing is launched, so no result ever
        // arrives.
        if(context == null || action == null) return;
        Intent intent = new Intent(context, permissionActivityClass);
        intent.putExtra("extra_permissions", action.getPermission());
        intent.putExtra("extra_permission_describe_msg", action.getPermissionDescribeMsg());
        intent.putExtra("extra_go_setting_describe_msg", action.getGoSettingDescribeMsg());
        intent.putExtra("extra_save_state", action.isSaveState());
        context.startActivityForResult(intent, requestCode);
        // overridePendingTransition has to follow the start call so the fade applies to this
        // launch.
        context.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    public static void startPermissionActivity(@NonNull Fragment fragment, Class permissionActivityClass, @NonNull PermissionAction action, int requestCode) {
        // The fragment must also be attached. When getActivity() is null, there is no context to
        // build the intent from.
        if(fragment == null || action == null || fragment.getActivity() == null) return;
        Intent intent = new Intent(fragment.getActivity(), permissionActivityClass);
        intent.putExtra("extra_permissions", action.getPermission());
        intent.putExtra("extra_permission_describe_msg", action.getPermissionDescribeMsg());
        intent.putExtra("extra_go_setting_describe_msg", action.getGoSettingDescribeMsg());
        intent.putExtra("extra_save_state", action.isSaveState());
        // Launching through the fragment delivers the result to the fragment's onActivityResult,
        // where dispatchResult belongs.
        fragment.startActivityForResult(intent, requestCode);
        fragment.getActivity().overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    public static void startPermissionActivity(@NonNull Activity context, Class permissionActivityClass, @NonNull PermissionAction action, Bundle userData, int requestCode) {
        if(context == null || action == null) return;
        Intent intent = new Intent(context, permissionActivityClass);
        intent.putExtra("extra_user_data", userData); // userData 不建议放太多的数据.
        intent.putExtra("extra_permissions", action.getPermission());
        intent.putExtra("extra_permission_describe_msg", action.getPermissionDescribeMsg());
        intent.putExtra("extra_go_setting_describe_msg", action.getGoSettingDescribeMsg());
        intent.putExtra("extra_save_state", action.isSaveState());
        context.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    public static void startPermissionActivity(@NonNull Fragment fragment, Class permissionActivityClass, @NonNull PermissionAction action, Bundle userData, int requestCode) {
        if(fragment == null || action == null || fragment.getActivity() == null) return;
        Intent intent = new Intent(fragment.getActivity(), permissionActivityClass);
        intent.putExtra("extra_user_data", userData); // userData 不建议放太多的数据.
        intent.putExtra("extra_permissions", action.getPermission());
        intent.putExtra("extra_permission_describe_msg", action.getPermissionDescribeMsg());
        intent.putExtra("extra_go_setting_describe_msg", action.getGoSettingDescribeMsg());
        intent.putExtra("extra_save_state", action.isSaveState());
        fragment.startActivityForResult(intent, requestCode);
        fragment.getActivity().overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }
}
