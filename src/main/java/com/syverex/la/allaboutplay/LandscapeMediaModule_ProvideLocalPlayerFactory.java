/*
 * Supplies the local entry of the MediaPlayPresenter map. provideLocalPlayer is not static, so the
 * factory keeps the LandscapeMediaModule instance it was created with. On each get() it asks the
 * provider for a KklMediaPlayPresenter, passes it through the module unchanged and applies the
 * non-null check.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.landscapeplay.KklMediaPlayPresenter;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandscapeMediaModule_ProvideLocalPlayerFactory implements Factory<MediaPlayContract.MediaPlayPresenter> {
  private final AllAboutPlayModule.LandscapeMediaModule module;
  private final Provider<KklMediaPlayPresenter> localPlayerProvider;

  public LandscapeMediaModule_ProvideLocalPlayerFactory(AllAboutPlayModule.LandscapeMediaModule module,
      Provider<KklMediaPlayPresenter> localPlayerProvider) {
    this.module = module;
    this.localPlayerProvider = localPlayerProvider;
  }

  @Override
  public MediaPlayContract.MediaPlayPresenter get() {
    return Preconditions.checkNotNull(module.provideLocalPlayer(localPlayerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaPlayContract.MediaPlayPresenter> create(
      AllAboutPlayModule.LandscapeMediaModule module,
      Provider<KklMediaPlayPresenter> localPlayerProvider) {
    return new LandscapeMediaModule_ProvideLocalPlayerFactory(module, localPlayerProvider);
  }
}
