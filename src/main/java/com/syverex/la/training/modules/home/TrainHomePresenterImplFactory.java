/*
 * Builds a HomePresenter in two steps: it constructs the presenter with the view from
 * viewProvider, then sets its trainManager field through
 * TrainPresenterMembersInjector.setTrainManager. The presenter therefore has no TrainDataManager
 * during its constructor. Each get produces a new presenter with fresh provider lookups.
 */
package com.syverex.la.training.modules.home;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainHomePresenterImplFactory implements Factory<HomePresenter> {
  private final Provider<TrainHomeContract.TrainHomeViewContract> viewProvider;

  private final Provider<TrainDataManager> trainManagerProvider;

  public TrainHomePresenterImplFactory(Provider<TrainHomeContract.TrainHomeViewContract> viewProvider,
      Provider<TrainDataManager> trainManagerProvider) {
    this.viewProvider = viewProvider;
    this.trainManagerProvider = trainManagerProvider;
  }

  @Override
  public HomePresenter get() {
    return createPresenter();
  }

  public HomePresenter createPresenter() {
    HomePresenter instance = new HomePresenter(viewProvider.get());
    TrainPresenterMembersInjector.setTrainManager(instance, trainManagerProvider.get());
    return instance;
  }

  public static Factory<HomePresenter> create(
      Provider<TrainHomeContract.TrainHomeViewContract> viewProvider,
      Provider<TrainDataManager> trainManagerProvider) {
    return new TrainHomePresenterImplFactory(viewProvider, trainManagerProvider);
  }
}
