/*
 * Factory for DiskCache. It asks the context provider for a Context, hands that to
 * AppModule.provideCacheManager, and turns a null result into a NullPointerException carrying the
 * message below.
 */
package com.syverex.la.di2;

import android.content.Context;

import com.syverex.la.kernal.cache.disk.DiskCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheManagerFactory implements Factory<DiskCache> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public CacheManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DiskCache get() {
    return provideCacheManager();
  }

  /**
   * The context is fetched fresh on each call rather than stored in this factory.
   */
  public DiskCache provideCacheManager() {
    return Preconditions.checkNotNull(module.provideCacheManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiskCache> create(AppModule module, Provider<Context> contextProvider) {
    return new CacheManagerFactory(module, contextProvider);
  }
}
