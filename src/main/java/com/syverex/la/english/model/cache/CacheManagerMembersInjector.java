/*
 * Sets the three dependencies of an already constructed AudioCacheDownloader. It does this either
 * through injectMembers, using the providers captured in the constructor, or through the static
 * setters, which CacheManagerFactory also calls. The setters write the downloader's fields
 * directly, so those fields must stay visible to this package.
 */
package com.syverex.la.english.model.cache;

import com.syverex.la.framework.database.tabel.EnglishCacheInfoDao;
import com.syverex.la.kernal.task.pool.NetworkModule;
import com.syverex.la.student.auth.AuthResourceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CacheManagerMembersInjector implements MembersInjector {

    private Provider<EnglishCacheInfoDao> daoProvider;
    private Provider<NetworkModule> taskSchedulerProvider;
    private Provider<AuthResourceRepository> resourceGetterProvider;

    public CacheManagerMembersInjector(
            Provider<EnglishCacheInfoDao> daoProvider,
            Provider<NetworkModule> taskSchedulerProvider,
            Provider<AuthResourceRepository> resourceGetterProvider) {
        this.daoProvider = daoProvider;
        this.taskSchedulerProvider = taskSchedulerProvider;
        this.resourceGetterProvider = resourceGetterProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // The cast is not checked at compile time, so an object of any other type fails with
        // ClassCastException.
        injectFields((AudioCacheDownloader) instance);
    }

    public void injectFields(AudioCacheDownloader instance) {
        // Each provider is queried once per call, and any value already in a field is replaced.
        setDao(instance, daoProvider.get());
        setTaskScheduler(instance,taskSchedulerProvider.get());
        setResourceGetter(instance, resourceGetterProvider.get());
    }

    /**
     * Static so the factory can use it without an injector instance.
     */
    public static void setDao(AudioCacheDownloader instance, EnglishCacheInfoDao dao) {
        instance.dao=dao;
    }

    public static void setTaskScheduler(AudioCacheDownloader instance, NetworkModule taskScheduler) {
        instance.taskScheduler = taskScheduler;
    }

    public static void setResourceGetter(AudioCacheDownloader instance, AuthResourceRepository resourceGetter) {
        instance.resourceGetter = resourceGetter;
    }
}
