package com.syverex.la.framework.helper;

import android.support.annotation.Nullable;

import com.syverex.la.framework.AppConfigProvider;
import com.syverex.la.framework.LayoutInflaterFactoryCreator;

import javax.inject.Inject;

public class AppContext {
    private static AppContext instance;

    @Inject
    public AppConfigProvider appInterface;
    @Inject
    @Nullable
    public LayoutInflaterFactoryCreator layoutInflaterFactoryCreator;

    /**
     * The injecting constructor publishes this object as the instance. getInstance returns null
     * until injection has created one.
     */
    @Inject
    AppContext() {
        instance = this;
    }

    public static AppContext getInstance() {
        return instance;
    }
}
