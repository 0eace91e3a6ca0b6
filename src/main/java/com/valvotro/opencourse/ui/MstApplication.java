package com.valvotro.opencourse.ui;

import com.syverex.la.framework.base.BaseApplication;

/**
 * The application as the older screens and the module loader reach it. The running application
 * (RemakeApplication) is one; the instance is kept from onCreate on.
 */
public abstract class MstApplication extends BaseApplication {

    private static MstApplication instance;

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }

    public static MstApplication getInstance() {
        return instance;
    }

    public static MstApplication getFMApplication() {
        return instance;
    }
}
