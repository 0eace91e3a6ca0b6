/*
 * Dagger factory that binds the generic image loader interface: each get() obtains a Glide-based
 * loader from the injected provider and lets the app module turn it into the loader binding.
 */
package com.syverex.la.di2;

import com.syverex.la.kernal.image.ImageLoader;
import com.syverex.la.kernal.json.glide.GlideImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageCacheProvider implements Factory<ImageLoader> {
  private final AppModule module;
  private final Provider<GlideImageLoader> provider;

  public ImageCacheProvider(AppModule module, Provider<GlideImageLoader> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader();
  }

  public ImageLoader provideImageLoader() {
    // The Glide loader is resolved on every call before the module runs, and a null result throws
    // NullPointerException instead of reaching callers.
    return Preconditions.checkNotNull(module.provideImageLoaderBinding(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageLoader> create(AppModule module, Provider<GlideImageLoader> provider) {
    return new ImageCacheProvider(module, provider);
  }
}
