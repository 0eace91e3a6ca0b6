/*
 * Dagger factory that builds a ServiceRegistry and fills it: get delegates to newInstance, which
 * constructs the registry, pulls one object from each of the eight providers and stores each
 * through a static setter of ServiceRegistryMembersInjector. Because construction already assigns
 * ServiceRegistry.instance, every call replaces the registry the facades see, though facades that
 * have already cached a service keep the old one.
 */
package com.syverex.la.kernal.lf.facade;

import com.syverex.la.kernal.eventbus.EventBus2;
import com.syverex.la.kernal.cache.CacheSpec;
import com.syverex.la.kernal.parse.JsonParser;
import com.syverex.la.kernal.http.HttpScheduler;
import com.syverex.la.kernal.image.ImageLoader;
import com.syverex.la.kernal.lf.d.PrefsStore;
import com.syverex.la.kernal.task.pool.NetworkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

import la.syverex.config.ConfigProvider;

public final class ServiceRegistryFactory implements Factory<ServiceRegistry> {
    /**
     * There is one provider per registry field; each is held for the factory's lifetime and
     * queried again on every newInstance.
     */
    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<NetworkModule> taskSchedulerProvider;

    private Provider<HttpScheduler> httpSchedulerProvider;

    private Provider<EventBus2> eventManagerProvider;

    private Provider<JsonParser> parserProvider;

    private Provider<PrefsStore> spSchedulerProvider;

    private Provider<ConfigProvider> configProviderProvider;

    private Provider<CacheSpec> diskCacheProvider;

    public ServiceRegistryFactory(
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
    public ServiceRegistry get() {
        // Every get yields a fresh registry rather than reusing an earlier one.
        return newInstance();
    }

    public ServiceRegistry newInstance() {
        // At this point the registry exists and is already the static instance, but all its
        // services are still null.
        ServiceRegistry instance = createRegistry();
        // Each provider is asked once, in this fixed order, and its result is assigned straight
        // into the matching registry field.
        ServiceRegistryMembersInjector.injectImageCache(instance, imageLoaderProvider.get());
        ServiceRegistryMembersInjector.injectTaskScheduler(instance, taskSchedulerProvider.get());
        ServiceRegistryMembersInjector.injectHttpClient(instance, httpSchedulerProvider.get());
        ServiceRegistryMembersInjector.injectAppCache(instance, eventManagerProvider.get());
        ServiceRegistryMembersInjector.injectParser(instance, parserProvider.get());
        ServiceRegistryMembersInjector.injectDataProvider(instance, spSchedulerProvider.get());
        ServiceRegistryMembersInjector.injectAppConfig(instance, configProviderProvider.get());
        ServiceRegistryMembersInjector.injectCacheProvider(instance, diskCacheProvider.get());
        return instance;
    }

    /**
     * Bypasses injection, so the result has all services null and still becomes
     * ServiceRegistry.instance.
     */
    public static ServiceRegistry createRegistry() {
        return new ServiceRegistry();
    }

}
