/*
 * Supplies the online entry of the MediaPlayPresenter map. The factory stores a
 * LandscapeMediaModule instance because provideOnlinePlayer is an instance method. get() obtains a
 * MediaPlayPresenter2 from its provider, returns it through that method, and throws a
 * NullPointerException with the quoted message if it is null.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayPresenter2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandscapeMediaModule_ProvideOnlinePlayerFactory implements Factory<MediaPlayContract.MediaPlayPresenter> {
  private final AllAboutPlayModule.LandscapeMediaModule module;
  private final Provider<MediaPlayPresenter2> onlinePlayerProvider;

  public LandscapeMediaModule_ProvideOnlinePlayerFactory(AllAboutPlayModule.LandscapeMediaModule module,
      Provider<MediaPlayPresenter2> onlinePlayerProvider) {
    this.module = module;
    this.onlinePlayerProvider = onlinePlayerProvider;
  }

  @Override
  public MediaPlayContract.MediaPlayPresenter get() {
    return Preconditions.checkNotNull(module.provideOnlinePlayer(onlinePlayerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaPlayContract.MediaPlayPresenter> create(
      AllAboutPlayModule.LandscapeMediaModule module,
      Provider<MediaPlayPresenter2> onlinePlayerProvider) {
    return new LandscapeMediaModule_ProvideOnlinePlayerFactory(module, onlinePlayerProvider);
  }
}
