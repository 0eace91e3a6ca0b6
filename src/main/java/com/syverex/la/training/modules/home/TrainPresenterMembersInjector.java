/*
 * Sets HomePresenter's trainManager field from a provider, taking a new value on each
 * injectMembers call. TrainHomePresenterImplFactory also uses the static setTrainManager, so both
 * paths assign the field the same way.
 */
package com.syverex.la.training.modules.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainPresenterMembersInjector implements MembersInjector<HomePresenter> {
  private Provider<TrainDataManager> trainManagerProvider;

  public TrainPresenterMembersInjector(Provider<TrainDataManager> trainManagerProvider) {
    this.trainManagerProvider = trainManagerProvider;
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    injectFields(instance);
  }

  public void injectFields(HomePresenter instance) {
    setTrainManager(instance, trainManagerProvider.get());
  }

  public static void setTrainManager(HomePresenter instance, TrainDataManager trainManager) {
    instance.trainManager = trainManager;
  }
}
