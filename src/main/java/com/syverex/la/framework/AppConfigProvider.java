/*
 * Contract for supplying app info and a Describer config, both declared non-null.
 */
package com.syverex.la.framework;

import android.support.annotation.NonNull;

import com.syverex.la.lib.a.stateview.Describer;

public interface AppConfigProvider {
    @NonNull AppInfo getAppInfo();

    @NonNull Describer getConfig();
}
