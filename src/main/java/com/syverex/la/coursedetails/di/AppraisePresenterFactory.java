package com.syverex.la.coursedetails.di;

import com.syverex.la.coursedetails.trainer.AppraiseActivity;
import com.syverex.la.coursedetails.trainer.AppraiseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Despite the class name, supplies AppraiseContract.AppraiseView by fetching AppraiseActivity from
 * its provider and passing it through TrainerModule.provideView. Each get call reads the provider
 * again, and a null from provideView makes checkNotNull throw with the given message; create only
 * wraps the constructor.
 */
public final class AppraisePresenterFactory implements Factory<AppraiseContract.AppraiseView> {
  private final TrainerModule module;

  private final Provider<AppraiseActivity> activityProvider;

  public AppraisePresenterFactory(TrainerModule module,
      Provider<AppraiseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AppraiseContract.AppraiseView get() {
    return Preconditions.checkNotNull(module.provideView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppraiseContract.AppraiseView> create(TrainerModule module,
      Provider<AppraiseActivity> activityProvider) {
    return new AppraisePresenterFactory(module, activityProvider);
  }
}
