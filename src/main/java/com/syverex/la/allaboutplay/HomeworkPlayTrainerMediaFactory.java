/*
 * Supplies MediaPlayContract.MediaPlayPresenter by getting a MediaPlayTrainerPresenter from its
 * provider and passing it to HomeworkTrainerFragmentModule.provideTrainerPlayerStrategy. Code that
 * asks for the media presenter interface therefore receives whatever that module method returns
 * for the trainer presenter. Each get repeats both calls and keeps no instance.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract;
import com.syverex.la.allaboutplay.trainer.MediaPlayTrainerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeworkPlayTrainerMediaFactory implements Factory<MediaPlayContract.MediaPlayPresenter> {
  private final AllAboutPlayModule.HomeworkPlayModule.HomeworkTrainerModule.HomeworkTrainerFragmentModule module;

  private final Provider<MediaPlayTrainerPresenter> provider;

  public HomeworkPlayTrainerMediaFactory(AllAboutPlayModule.HomeworkPlayModule.HomeworkTrainerModule.HomeworkTrainerFragmentModule module,
      Provider<MediaPlayTrainerPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MediaPlayContract.MediaPlayPresenter get() {
    return provide();
  }

  public MediaPlayContract.MediaPlayPresenter provide() {
    // checkNotNull throws a NullPointerException with this message when
    // provideTrainerPlayerStrategy returns null.
    return Preconditions.checkNotNull(module.provideTrainerPlayerStrategy(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaPlayContract.MediaPlayPresenter> create(AllAboutPlayModule.HomeworkPlayModule.HomeworkTrainerModule.HomeworkTrainerFragmentModule module,
      Provider<MediaPlayTrainerPresenter> provider) {
    return new HomeworkPlayTrainerMediaFactory(module, provider);
  }
}
