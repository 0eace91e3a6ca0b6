/*
 * Holds the eight services the facades use; Dagger fills the package-private fields, and the
 * constructor publishes each new registry as the static instance that the facades read.
 */
package com.syverex.la.kernal.lf.facade;

import com.syverex.la.kernal.eventbus.EventBus2;
import com.syverex.la.kernal.cache.CacheSpec;
import com.syverex.la.kernal.parse.JsonParser;
import com.syverex.la.kernal.http.HttpScheduler;
import com.syverex.la.kernal.image.ImageLoader;
import com.syverex.la.kernal.lf.d.PrefsStore;
import com.syverex.la.kernal.task.pool.NetworkModule;

import la.syverex.config.ConfigProvider;

import javax.inject.Inject;

/**
 * Service Registry
 */

public class ServiceRegistry {

    static ServiceRegistry instance;

    @Inject
    ImageLoader imageDisplayLoader;

    @Inject
    NetworkModule taskScheduler;

    @Inject
    HttpScheduler httpScheduler;

    @Inject
    EventBus2 eventManager;

    @Inject
    JsonParser parse;

    @Inject
    PrefsStore defaultSpSecheduler;

    @Inject
    ConfigProvider defaultConfigProvider;

    @Inject
    CacheSpec diskCache;

    /**
     * instance is set before any field is injected, so until injection finishes readers see null
     * services, and each new registry replaces the previous one.
     */
    @Inject
    ServiceRegistry() {
        instance = this;
    }
}
