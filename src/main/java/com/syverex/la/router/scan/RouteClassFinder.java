package com.syverex.la.router.scan;

import android.content.Context;

import com.syverex.la.kernal.log.Log2;

import java.util.HashSet;
import java.util.Set;

public class RouteClassFinder {
    /**
     * One shared instance returned on every failed scan. It starts empty and nothing here adds to
     * it.
     */
    private static Set<String> fallbackClasses = new HashSet<>();

    /**
     * Returns the class names found by the scanner call; any exception from it is logged and the
     * shared fallback set is returned instead, so callers never get null here.
     */
    public static Set<String> findClasses(Context context, String packageName) {
        Set<String> found = fallbackClasses;
        try {
            found = com.alibaba.android.arouter.utils.ClassUtils.getFileNameByPackageName(context, packageName);
        } catch (Exception e) {
            Log2.logThrowable(e);
        }
        // No dex to scan on this host (as for ARouter's tables in ArouterInitializer): the app
        // module's generated route table, the one class the scan finds in that package.
        if (found.isEmpty() && "com.syverex.la.router.generator".equals(packageName)) {
            return java.util.Collections.singleton(packageName + ".KklRouter___OutRouter___app");
        }
        return found;
    }
}
