/*
 * Answers runtime-permission questions through the Android support library: whether any permission
 * in a set is still not granted, launching the system request dialog, and whether a rationale is
 * due for the whole set.
 */
package com.syverex.la.kernal.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

public class DefaultPermissionChecker implements PermissionChecker {
    @Override
    public boolean hasDeniedPermission(@NonNull Context context, @NonNull String... permissions) {
        // A null array counts as nothing denied. An empty array also falls through to false.
        if(permissions == null) return false;
        for(String permission : permissions) {
            if(isPermissionDenied(context, permission)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void requestPermissions(@NonNull Activity activity, int requestCode, @NonNull String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    @Override
    public boolean shouldShowRationale(@NonNull Activity activity, @NonNull String... permissions) {
        // Starts true and ANDs in each permission's answer, so the result is true only if every
        // permission wants a rationale. An empty array yields true, and after the first false the
        // later calls are skipped by short-circuit.
        boolean result = true;
        for(String permission : permissions) {
            result = result && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        return result;
    }

    private boolean isPermissionDenied(@NonNull Context context, @NonNull String permission) {
        // Any state other than PERMISSION_GRANTED counts as denied.
        return android.support.v4.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }

}
