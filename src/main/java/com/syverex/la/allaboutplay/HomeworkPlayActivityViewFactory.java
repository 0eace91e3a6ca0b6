package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayActivity;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes HomeworkPlayActivity as the HomeworkPlayView contract through the contract module. Each
 * get() asks the provider for the activity again.
 */
public final class HomeworkPlayActivityViewFactory implements Factory<HomeworkPlayContract.HomeworkPlayView> {
  private final AllAboutPlayModule.HomeworkPlayModules.HomeworkPlayContractModule module;

  private final Provider<HomeworkPlayActivity> provider;

  public HomeworkPlayActivityViewFactory(AllAboutPlayModule.HomeworkPlayModules.HomeworkPlayContractModule module,
      Provider<HomeworkPlayActivity> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public HomeworkPlayContract.HomeworkPlayView get() {
    return provide();
  }

  public HomeworkPlayContract.HomeworkPlayView provide() {
    // Throws NullPointerException if provideHomeworkView returns null.
    return Preconditions.checkNotNull(module.provideHomeworkView(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeworkPlayContract.HomeworkPlayView> create(AllAboutPlayModule.HomeworkPlayModules.HomeworkPlayContractModule module,
      Provider<HomeworkPlayActivity> provider) {
    return new HomeworkPlayActivityViewFactory(module, provider);
  }
}
