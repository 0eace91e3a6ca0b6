/*
 * Supplies ChestsView by passing the HomeworkPlayFragment from its provider to
 * HomeworkTrainerFragmentModule.provideTrainerView. It uses the same fragment provider as the
 * comment and media view factories. Each get fetches the fragment again, and nothing is cached
 * here.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.trainer.ChestsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeworkPlayTrainerFactory implements Factory<ChestsView> {
  private final AllAboutPlayModule.HomeworkPlayModule.HomeworkTrainerModule.HomeworkTrainerFragmentModule module;

  private final Provider<HomeworkPlayFragment> provider;

  public HomeworkPlayTrainerFactory(AllAboutPlayModule.HomeworkPlayModule.HomeworkTrainerModule.HomeworkTrainerFragmentModule module,
      Provider<HomeworkPlayFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ChestsView get() {
    return provide();
  }

  public ChestsView provide() {
    // A null trainer view from the module fails here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.provideTrainerView(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChestsView> create(AllAboutPlayModule.HomeworkPlayModule.HomeworkTrainerModule.HomeworkTrainerFragmentModule module,
      Provider<HomeworkPlayFragment> provider) {
    return new HomeworkPlayTrainerFactory(module, provider);
  }
}
