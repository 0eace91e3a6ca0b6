/*
 * Dagger module that supplies application-wide singletons: the application object and its context,
 * image loading, the event bus, JSON handling, shared preferences, layered configuration, the disk
 * cache and a set of startup init tasks. Providers depend on one another through their parameters.
 * Dagger therefore resolves LfApplication or the context first, builds Gson before JsonParser and
 * SharedPreferences before PrefsStore, and builds DiskCache before CacheSpec and GlideImageLoader
 * before ImageLoader. Every method here is @Singleton, so a concrete type and the interface bound
 * to it share one instance within the component.
 */
package com.syverex.la.di2;

import android.content.Context;
import android.content.SharedPreferences;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syverex.la.framework.image.ImageUrlResolver;
import com.syverex.la.framework.init.ArouterInitializer;
import com.syverex.la.framework.init.ConfigCenterInitializer;
import com.syverex.la.framework.init.FrameworkConfigInitializer;
import com.syverex.la.framework.init.LogUploadInitializer;
import com.syverex.la.framework.init.RefreshHeaderInitializer;
import com.syverex.la.framework.init.RepositoryInitializer;
import com.syverex.la.framework.init.SpInitializer;
import com.syverex.la.framework.init.UmengInitializer;
import com.syverex.la.kernal.cache.CacheSpec;
import com.syverex.la.kernal.cache.disk.DiskCache;
import com.syverex.la.kernal.dagger.annotation.ApplicationContext;
import com.syverex.la.kernal.eventbus.EventBus2;
import com.syverex.la.kernal.image.ImageLoader;
import com.syverex.la.kernal.json.GsonJsonSerializer;
import com.syverex.la.kernal.json.eventbus.EventBusAdapter;
import com.syverex.la.kernal.json.glide.GlideImageLoader;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.kernal.lf.e.InitTask;
import com.syverex.la.kernal.lf.d.PrefsStore;
import com.syverex.la.kernal.parse.JsonParser;
import com.syverex.la.kernal.task.pool.NetworkModule;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ElementsIntoSet;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Singleton;

import la.syverex.config.ConfigProvider;
import la.syverex.config.store.AssetConfig;
import la.syverex.config.store.MemoryConfig;
import la.syverex.config.store.PrefsConfig;

import org.simple.eventbus.EventBus;

@Module
public class AppModule {

    @Provides
    @Singleton
    protected LfApplication provideApplication() {
        return AppContext.getApplication();
    }

    @ApplicationContext
    @Provides
    @Singleton
    protected Context provideApplicationContext() {
        return AppContext.getApplication();
    }

    /**
     * Glide requests get high priority, prefer RGB_565 decoding (2 bytes per pixel instead of 4
     * for ARGB_8888) and skip transition animations. Every URL passes through ImageUrlResolver
     * before loading.
     */
    @Provides
    @Singleton
    protected GlideImageLoader provideImageLoader(LfApplication context) {
        GlideImageLoader imageLoader = new GlideImageLoader(context.getApplicationContext());
        imageLoader.setRequestOptions(new RequestOptions().priority(Priority.HIGH).format(DecodeFormat.PREFER_RGB_565).dontAnimate());
        imageLoader.setUrlMapper(new ImageUrlResolver());
        return imageLoader;
    }

    /**
     * Wraps the library's process-wide default bus behind the EventBus2 interface, so anything
     * else calling EventBus.getDefault() posts to the same underlying bus.
     */
    @Provides
    @Singleton
    protected EventBus2 provideEventBus() {
        return new EventBusAdapter(EventBus.getDefault());
    }

    @Provides
    @Singleton
    protected NetworkModule provideTaskManager() {
        return NetworkModule.getInstance();
    }

    /**
     * Lenient mode makes Gson accept malformed JSON, such as unquoted names or single-quoted
     * strings, instead of throwing.
     */
    @Provides
    @Singleton
    protected Gson provideGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.setLenient();
        return builder.create();
    }

    /**
     * Built on the Gson singleton above, so parsing through JsonParser inherits its lenient
     * setting.
     */
    @Provides
    @Singleton
    protected JsonParser provideDataParser(Gson gson) {
        return new GsonJsonSerializer(gson);
    }

    /**
     * All values live in the private file named share_data; renaming it would leave previously
     * saved values unread.
     */
    @Provides
    @Singleton
    protected SharedPreferences providePreferences(LfApplication context) {
        return context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    protected PrefsStore provideSpUtils(SharedPreferences preferences) {
        return PrefsStore.wrap(preferences);
    }

    /**
     * The memory, asset and prefs sources are added in that order, and init runs only after all
     * three are registered.
     */
    @Provides
    @Singleton
    protected ConfigProvider provideConfig(LfApplication applicationContext) {
        ConfigProvider configProvider = new ConfigProvider();
        configProvider.addSource(new MemoryConfig());
        configProvider.addSource(new AssetConfig());
        configProvider.addSource(new PrefsConfig());
        configProvider.init(applicationContext.getApplicationContext());
        return configProvider;
    }

    @Provides
    @ElementsIntoSet
    @Singleton
    public Set<InitTask> provideInitializers() {
        Set<InitTask> klInitializers = new HashSet<>();
        klInitializers.add(new ArouterInitializer());
        klInitializers.add(new SpInitializer());
        klInitializers.add(new UmengInitializer());
        klInitializers.add(new FrameworkConfigInitializer());
        klInitializers.add(new RepositoryInitializer("Repository Init"));
        klInitializers.add(new LogUploadInitializer());
        klInitializers.add(new RefreshHeaderInitializer("smart refresh"));
        klInitializers.add(new ConfigCenterInitializer("ConfigInit"));
        return klInitializers;
    }

    @Provides
    @Singleton
    protected DiskCache provideCacheManager(@ApplicationContext Context applicationContext) {
        return DiskCache.create(applicationContext);
    }

    /**
     * Binds CacheSpec to the DiskCache singleton, so both types refer to one cache object.
     */
    @Provides
    @Singleton
    protected CacheSpec provideCache(DiskCache cacheManager) {
        return cacheManager;
    }

    /**
     * Binds ImageLoader to the configured GlideImageLoader singleton, so consumers of either type
     * share its request options and URL mapper.
     */
    @Provides
    @Singleton
    protected ImageLoader provideImageLoaderBinding(GlideImageLoader glideImageLoader) {
        return glideImageLoader;
    }
}
