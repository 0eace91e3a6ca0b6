/*
 * Supplies AppraiseContract.AppraisePresenter by getting an AppraisePresenter from
 * providerProvider on each get call and returning it through TrainerModule.providePresenter. A
 * null result makes checkNotNull throw with the given message; create only wraps the constructor.
 */
package com.syverex.la.coursedetails.di;

import com.syverex.la.coursedetails.trainer.AppraiseContract;
import com.syverex.la.coursedetails.trainer.AppraisePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrainerPresenterFactory implements Factory<AppraiseContract.AppraisePresenter> {
  private final TrainerModule module;

  private final Provider<AppraisePresenter> providerProvider;

  public TrainerPresenterFactory(TrainerModule module,
      Provider<AppraisePresenter> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AppraiseContract.AppraisePresenter get() {
    return Preconditions.checkNotNull(module.providePresenter(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppraiseContract.AppraisePresenter> create(TrainerModule module,
      Provider<AppraisePresenter> providerProvider) {
    return new TrainerPresenterFactory(module, providerProvider);
  }
}
