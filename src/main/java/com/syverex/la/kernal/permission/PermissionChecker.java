/*
 * Contract for querying and requesting runtime permissions. DefaultPermissionChecker implements
 * it, and PermissionSafelyStateProxy makes all its checks through this type.
 */
package com.syverex.la.kernal.permission;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

public interface PermissionChecker {

    boolean hasDeniedPermission(@NonNull Context context, @NonNull String... permissions);
    void requestPermissions(@NonNull Activity activity, int requestCode, @NonNull String... permissions);
    boolean shouldShowRationale(@NonNull Activity activity, @NonNull String... permissions);
}
