/*
 * Supplies the landscape entry of the MediaPlayPresenter map. Unlike the H5 factories, it holds a
 * LandscapeMediaModule instance, because provideLandscapePlayer is an instance method. get()
 * fetches a LandscapePlayPresenter from its provider and returns it through that module, throwing
 * a NullPointerException if the result is null. create() just pairs the module with the provider.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayPresenter;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandscapeMediaModule_ProvideLandscapePlayerFactory implements Factory<MediaPlayContract.MediaPlayPresenter> {
  private final AllAboutPlayModule.LandscapeMediaModule module;
  private final Provider<LandscapePlayPresenter> landscapePlayerProvider;

  public LandscapeMediaModule_ProvideLandscapePlayerFactory(AllAboutPlayModule.LandscapeMediaModule module,
      Provider<LandscapePlayPresenter> landscapePlayerProvider) {
    this.module = module;
    this.landscapePlayerProvider = landscapePlayerProvider;
  }

  @Override
  public MediaPlayContract.MediaPlayPresenter get() {
    return Preconditions.checkNotNull(module.provideLandscapePlayer(landscapePlayerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaPlayContract.MediaPlayPresenter> create(
      AllAboutPlayModule.LandscapeMediaModule module,
      Provider<LandscapePlayPresenter> landscapePlayerProvider) {
    return new LandscapeMediaModule_ProvideLandscapePlayerFactory(module, landscapePlayerProvider);
  }
}
