/*
 * Produces the ResourceLoader by handing the AudioCacheDownloader from its provider to
 * EnglishH5Module.provideH5Service and throwing NullPointerException if the result is null.
 */
package com.syverex.la.english.injection;

import com.syverex.la.english.model.cache.AudioCacheDownloader;
import com.syverex.la.h5.resource.ResourceLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnglishH5ServiceFactory implements Factory<ResourceLoader> {
  private final Provider<AudioCacheDownloader> provider;

  public EnglishH5ServiceFactory(Provider<AudioCacheDownloader> provider) {
    this.provider = provider;
  }

  @Override
  public ResourceLoader get() {
    return createService();
  }

  /**
   * Caches nothing: each call asks the provider again and returns whatever downloader it gives.
   */
  public ResourceLoader createService() {
    return Preconditions.checkNotNull(
        EnglishH5Module.provideH5Service(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResourceLoader> create(Provider<AudioCacheDownloader> provider) {
    return new EnglishH5ServiceFactory(provider);
  }
}
