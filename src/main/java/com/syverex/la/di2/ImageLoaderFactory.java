/*
 * Factory for GlideImageLoader. It takes the LfApplication from its provider, passes it to
 * AppModule.provideImageLoader to build a loader with the fixed request options and URL resolver,
 * and turns a null result into a NullPointerException.
 */
package com.syverex.la.di2;

import com.syverex.la.kernal.json.glide.GlideImageLoader;
import com.syverex.la.kernal.lf.base.LfApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageLoaderFactory implements Factory<GlideImageLoader> {
  private final AppModule module;

  private final Provider<LfApplication> applicationProvider;

  public ImageLoaderFactory(AppModule module, Provider<LfApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GlideImageLoader get() {
    return provideImageLoader();
  }

  /**
   * The loader is built from the application's getApplicationContext(), not from the LfApplication
   * object itself.
   */
  public GlideImageLoader provideImageLoader() {
    return Preconditions.checkNotNull(module.provideImageLoader(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GlideImageLoader> create(AppModule module, Provider<LfApplication> applicationProvider) {
    return new ImageLoaderFactory(module, applicationProvider);
  }
}
