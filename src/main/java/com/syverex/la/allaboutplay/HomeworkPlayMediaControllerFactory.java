/*
 * Supplies MediaPlayContract.MediaPlayView by passing the HomeworkPlayFragment from its provider
 * to HomeworkTrainerFragmentModule.provideMediaPlayView. It shares its module and fragment
 * provider with the comment and trainer view factories. Each get call fetches the fragment again
 * and keeps no result.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeworkPlayMediaControllerFactory implements Factory<MediaPlayContract.MediaPlayView> {
  private final AllAboutPlayModule.HomeworkPlayModule.HomeworkTrainerModule.HomeworkTrainerFragmentModule module;

  private final Provider<HomeworkPlayFragment> provider;

  public HomeworkPlayMediaControllerFactory(AllAboutPlayModule.HomeworkPlayModule.HomeworkTrainerModule.HomeworkTrainerFragmentModule module,
      Provider<HomeworkPlayFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MediaPlayContract.MediaPlayView get() {
    return provide();
  }

  public MediaPlayContract.MediaPlayView provide() {
    // A null media view from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMediaPlayView(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor; neither argument is checked here.
   */
  public static Factory<MediaPlayContract.MediaPlayView> create(AllAboutPlayModule.HomeworkPlayModule.HomeworkTrainerModule.HomeworkTrainerFragmentModule module,
      Provider<HomeworkPlayFragment> provider) {
    return new HomeworkPlayMediaControllerFactory(module, provider);
  }
}
