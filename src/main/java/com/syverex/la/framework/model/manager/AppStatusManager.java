/*
 * Injected helper whose activate and deactivate calls each report one analytics event through
 * AnalyticsEvents, using the injected application context.
 */
package com.syverex.la.framework.model.manager;

import android.content.Context;

import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.kernal.dagger.annotation.ApplicationContext;

import javax.inject.Inject;

/**
 * 应用活动状态管理
 */
public class AppStatusManager {
    /**
     * Set by member injection after construction, so activate and deactivate must not run before
     * injection.
     */
    @ApplicationContext
    @Inject
    Context context;

    @Inject
    public AppStatusManager() {
    }

    public void activate(){
        AnalyticsEvents.trackMyCardAdd(context);
    }

    public void deactivate(){
        AnalyticsEvents.trackCardlistClickChoosesubjects(context);
    }
}
