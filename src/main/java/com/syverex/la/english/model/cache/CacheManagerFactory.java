/*
 * Builds AudioCacheDownloader instances for Dagger. It constructs an empty downloader, then fills
 * its dao, task scheduler and resource getter through the static setters of
 * CacheManagerMembersInjector. Every get or createInstance call asks each provider again, so each
 * call yields a new downloader, and any reuse of the dependencies depends on the providers.
 */
package com.syverex.la.english.model.cache;

import com.syverex.la.framework.database.tabel.EnglishCacheInfoDao;
import com.syverex.la.kernal.task.pool.NetworkModule;
import com.syverex.la.student.auth.AuthResourceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheManagerFactory implements Factory {
    private final Provider<EnglishCacheInfoDao> daoProvider;
    private final Provider<NetworkModule> taskSchedulerProvider;
    private final Provider<AuthResourceRepository> resourceGetterProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    public CacheManagerFactory(
            Provider<EnglishCacheInfoDao> daoProvider,
            Provider<NetworkModule> taskSchedulerProvider,
            Provider<AuthResourceRepository> resourceGetterProvider) {
        this.daoProvider = daoProvider;
        this.taskSchedulerProvider = taskSchedulerProvider;
        this.resourceGetterProvider = resourceGetterProvider;
    }

    public AudioCacheDownloader createInstance() {
        // The fields are assigned only after the no-argument constructor returns, so that
        // constructor cannot use dao, taskScheduler or resourceGetter.
        AudioCacheDownloader instance = new AudioCacheDownloader();
        CacheManagerMembersInjector.setDao(instance, daoProvider.get());
        CacheManagerMembersInjector.setTaskScheduler(instance, taskSchedulerProvider.get());
        CacheManagerMembersInjector.setResourceGetter(instance, resourceGetterProvider.get());
        return instance;
    }

    public static Factory<AudioCacheDownloader> create(
            Provider<EnglishCacheInfoDao> daoProvider, Provider<NetworkModule> taskSchedulerProvider, Provider<AuthResourceRepository> resourceGetterProvider) {
        // Each call returns a new factory object that holds the given providers.
        return new CacheManagerFactory(daoProvider, taskSchedulerProvider, resourceGetterProvider);
    }
}
