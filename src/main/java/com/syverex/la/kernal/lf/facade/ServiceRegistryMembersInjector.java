/*
 * Fills the eight service fields of an existing ServiceRegistry from providers. injectMembers
 * forwards to injectAll, which gets one object from each provider and hands it to a static setter.
 * ServiceRegistryFactory also calls those setters directly, so field assignment lives in one
 * place. The setters can write the fields because both classes share a package and the fields are
 * package-private.
 */
package com.syverex.la.kernal.lf.facade;

import com.syverex.la.kernal.eventbus.EventBus2;
import com.syverex.la.kernal.cache.CacheSpec;
import com.syverex.la.kernal.parse.JsonParser;
import com.syverex.la.kernal.http.HttpScheduler;
import com.syverex.la.kernal.image.ImageLoader;
import com.syverex.la.kernal.lf.d.PrefsStore;
import com.syverex.la.kernal.task.pool.NetworkModule;

import dagger.MembersInjector;

import javax.inject.Provider;

import la.syverex.config.ConfigProvider;

public final class ServiceRegistryMembersInjector implements MembersInjector<ServiceRegistry> {

    /**
     * The held providers are not asked for anything until injectAll runs.
     */
    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<NetworkModule> taskSchedulerProvider;

    private Provider<HttpScheduler> httpSchedulerProvider;

    private Provider<EventBus2> eventManagerProvider;

    private Provider<JsonParser> parserProvider;

    private Provider<PrefsStore> spSchedulerProvider;

    private Provider<ConfigProvider> configProviderProvider;

    private Provider<CacheSpec> diskCacheProvider;

    public ServiceRegistryMembersInjector(
            Provider<ImageLoader> imageLoaderProvider,
            Provider<NetworkModule> taskSchedulerProvider,
            Provider<HttpScheduler> httpSchedulerProvider,
            Provider<EventBus2> eventManagerProvider,
            Provider<JsonParser> parserProvider,
            Provider<PrefsStore> spSchedulerProvider,
            Provider<ConfigProvider> configProviderProvider,
            Provider<CacheSpec> diskCacheProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
        this.taskSchedulerProvider = taskSchedulerProvider;
        this.httpSchedulerProvider = httpSchedulerProvider;
        this.eventManagerProvider = eventManagerProvider;
        this.parserProvider = parserProvider;
        this.spSchedulerProvider = spSchedulerProvider;
        this.configProviderProvider = configProviderProvider;
        this.diskCacheProvider = diskCacheProvider;
    }

    @Override
    public void injectMembers(ServiceRegistry instance) {
        injectAll(instance);
    }

    /**
     * Assigns in the same order as ServiceRegistryFactory.newInstance; if a provider throws,
     * injection stops with the earlier fields set and the later ones left as they were.
     */
    public void injectAll(ServiceRegistry instance) {
        injectImageCache(instance, imageLoaderProvider.get());
        injectTaskScheduler(instance, taskSchedulerProvider.get());
        injectHttpClient(instance, httpSchedulerProvider.get());
        injectAppCache(instance, eventManagerProvider.get());
        injectParser(instance, parserProvider.get());
        injectDataProvider(instance, spSchedulerProvider.get());
        injectAppConfig(instance, configProviderProvider.get());
        injectCacheProvider(instance, diskCacheProvider.get());
    }

    /**
     * Each static setter overwrites one field without checks, so a null argument clears that
     * service, and facades that have not yet cached it will read null.
     */
    public static void injectImageCache(ServiceRegistry instance, ImageLoader imageDisplayLoader) {
        instance.imageDisplayLoader = imageDisplayLoader;
    }

    /**
     * Sets taskScheduler, which TaskFacade copies once in its static initializer.
     */
    public static void injectTaskScheduler(ServiceRegistry instance, NetworkModule taskScheduler) {
        instance.taskScheduler = taskScheduler;
    }

    /**
     * Sets httpScheduler, which none of the facades here read.
     */
    public static void injectHttpClient(ServiceRegistry instance, HttpScheduler httpScheduler) {
        instance.httpScheduler = httpScheduler;
    }

    /**
     * Sets eventManager, which EventFacade reads.
     */
    public static void injectAppCache(ServiceRegistry instance, EventBus2 eventManager) {
        instance.eventManager = eventManager;
    }

    /**
     * Sets parse, which JsonFacade reads.
     */
    public static void injectParser(ServiceRegistry instance, JsonParser parse) {
        instance.parse = parse;
    }

    /**
     * Sets defaultSpSecheduler, which PrefsFacade reads.
     */
    public static void injectDataProvider(ServiceRegistry instance, PrefsStore defaultSpSecheduler) {
        instance.defaultSpSecheduler = defaultSpSecheduler;
    }

    /**
     * Sets defaultConfigProvider, which ConfigFacade reads.
     */
    public static void injectAppConfig(ServiceRegistry instance, ConfigProvider defaultConfigProvider) {
        instance.defaultConfigProvider = defaultConfigProvider;
    }

    public static void injectCacheProvider(ServiceRegistry instance, CacheSpec diskCache) {
        instance.diskCache = diskCache;
    }
}
