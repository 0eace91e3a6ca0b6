/*
 * Supplies the trainer entry of the MediaPlayPresenter map. get() asks its provider for a
 * MediaPlayTrainerPresenter and passes it through provideTrainerPlayerStrategy on the held
 * TrainerPlayFragmentModule instance, which returns it unchanged, then applies the non-null check.
 * The factory adds no caching, so any reuse comes from how the presenter provider is scoped.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.AllAboutPlayModule.TrainerModule.TrainerPlayFragmentModule;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract;
import com.syverex.la.allaboutplay.trainer.MediaPlayTrainerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrainerPlayFragmentModule_ProvideTrainerPlayerFactory implements Factory<MediaPlayContract.MediaPlayPresenter> {
  private final TrainerPlayFragmentModule module;
  private final Provider<MediaPlayTrainerPresenter> playerProvider;

  public TrainerPlayFragmentModule_ProvideTrainerPlayerFactory(TrainerPlayFragmentModule module,
      Provider<MediaPlayTrainerPresenter> playerProvider) {
    this.module = module;
    this.playerProvider = playerProvider;
  }

  @Override
  public MediaPlayContract.MediaPlayPresenter get() {
    return Preconditions.checkNotNull(module.provideTrainerPlayerStrategy(playerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaPlayContract.MediaPlayPresenter> create(TrainerPlayFragmentModule module,
      Provider<MediaPlayTrainerPresenter> playerProvider) {
    return new TrainerPlayFragmentModule_ProvideTrainerPlayerFactory(module, playerProvider);
  }
}
