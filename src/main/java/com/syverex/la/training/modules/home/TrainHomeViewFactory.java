/*
 * Resolves the TrainHomeViewContract binding to the TrainHomeActivity supplied by
 * activityProvider, going through the module's provideView, which returns the activity as is. A
 * HomePresenter built by TrainHomePresenterImplFactory can be handed this activity as its view.
 */
package com.syverex.la.training.modules.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrainHomeViewFactory implements Factory<TrainHomeContract.TrainHomeViewContract> {
  private final TrainHomeModule.TrainHomeProvidesModule module;
  private final Provider<TrainHomeActivity> activityProvider;

  public TrainHomeViewFactory(TrainHomeModule.TrainHomeProvidesModule module, Provider<TrainHomeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public TrainHomeContract.TrainHomeViewContract get() {
    return provideView();
  }

  public TrainHomeContract.TrainHomeViewContract provideView() {
      // provideView is not @Nullable, so a null activity fails here with a NullPointerException
      // instead of reaching the presenter.
      return Preconditions.checkNotNull(
          module.provideView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrainHomeContract.TrainHomeViewContract> create(TrainHomeModule.TrainHomeProvidesModule module, Provider<TrainHomeActivity> activityProvider) {
    return new TrainHomeViewFactory(module, activityProvider);
  }
}
