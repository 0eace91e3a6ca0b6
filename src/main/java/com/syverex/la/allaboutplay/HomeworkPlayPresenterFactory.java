package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayContract;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts HomeworkPresenter to the HomeworkPlayPresenter contract through the contract module.
 * get() and provide() return whatever the module returns, with no caching.
 */
public final class HomeworkPlayPresenterFactory implements Factory<HomeworkPlayContract.HomeworkPlayPresenter> {
  private final AllAboutPlayModule.HomeworkPlayModules.HomeworkPlayContractModule module;

  private final Provider<HomeworkPresenter> provider;

  public HomeworkPlayPresenterFactory(AllAboutPlayModule.HomeworkPlayModules.HomeworkPlayContractModule module,
      Provider<HomeworkPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public HomeworkPlayContract.HomeworkPlayPresenter get() {
    return provide();
  }

  public HomeworkPlayContract.HomeworkPlayPresenter provide() {
    // A null from provideHomeworkPresenter throws NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideHomeworkPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeworkPlayContract.HomeworkPlayPresenter> create(AllAboutPlayModule.HomeworkPlayModules.HomeworkPlayContractModule module,
      Provider<HomeworkPresenter> provider) {
    return new HomeworkPlayPresenterFactory(module, provider);
  }
}
