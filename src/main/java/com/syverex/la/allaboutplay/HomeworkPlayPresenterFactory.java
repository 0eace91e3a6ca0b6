/*
 * Supplies HomeworkContract.Presenter by getting a HomeworkPresenter from its provider and passing
 * it to HomeworkPlayFragmentModule.provideHomeworkPresenter. The concrete presenter is exposed
 * only through the contract interface. Every get asks the provider again, and no instance is
 * stored.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.homeworkplay.HomeworkContract;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeworkPlayPresenterFactory implements Factory<HomeworkContract.Presenter> {
  private final AllAboutPlayModule.HomeworkPlayModule.HomeworkPlayFragmentModule module;

  private final Provider<HomeworkPresenter> provider;

  public HomeworkPlayPresenterFactory(AllAboutPlayModule.HomeworkPlayModule.HomeworkPlayFragmentModule module,
      Provider<HomeworkPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public HomeworkContract.Presenter get() {
    return provide();
  }

  public HomeworkContract.Presenter provide() {
    // If provideHomeworkPresenter returns null, checkNotNull throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.provideHomeworkPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeworkContract.Presenter> create(AllAboutPlayModule.HomeworkPlayModule.HomeworkPlayFragmentModule module,
      Provider<HomeworkPresenter> provider) {
    return new HomeworkPlayPresenterFactory(module, provider);
  }
}
