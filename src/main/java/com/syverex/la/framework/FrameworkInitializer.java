/*
 * Contract with two initialization entry points, one of which takes an Android Context.
 */
package com.syverex.la.framework;

import android.content.Context;

public interface FrameworkInitializer {
    void initialize();

    void initializeWith(Context context);
}
