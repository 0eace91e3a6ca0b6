/*
 * Factory for CacheSpec. Each call pulls the DiskCache from its provider and passes it through
 * AppModule.provideCache, rejecting a null result with NullPointerException.
 */
package com.syverex.la.di2;

import com.syverex.la.kernal.cache.CacheSpec;
import com.syverex.la.kernal.cache.disk.DiskCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheFactory implements Factory<CacheSpec> {
  private final AppModule module;

  private final Provider<DiskCache> cacheProvider;

  public CacheFactory(AppModule module, Provider<DiskCache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CacheSpec get() {
    return provideCache();
  }

  public CacheSpec provideCache() {
    // The provider is queried on every call, so whether the same DiskCache comes back depends on
    // how that provider is scoped.
    return Preconditions.checkNotNull(module.provideCache(cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheSpec> create(AppModule module, Provider<DiskCache> cacheProvider) {
    return new CacheFactory(module, cacheProvider);
  }
}
