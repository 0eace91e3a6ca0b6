/*
 * Builds EnglishTrainCounterPresenter instances. The view comes from dataSourceProvider and is
 * passed to the constructor. The SpeakModel from trainManagerProvider is then stored in
 * englishTrainManager through EnglishTrainPresenter_MembersInjector. create returns a new factory
 * around the two providers.
 */
package com.syverex.la.english;

import com.syverex.la.english.model.cache.SpeakModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnglishTrainPresenter_Factory implements Factory<EnglishTrainCounterPresenter> {
  private final Provider<EnglishTrainCounterContract.View2> dataSourceProvider;

  private final Provider<SpeakModel> trainManagerProvider;

  public EnglishTrainPresenter_Factory(
      Provider<EnglishTrainCounterContract.View2> dataSourceProvider,
      Provider<SpeakModel> trainManagerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.trainManagerProvider = trainManagerProvider;
  }

  @Override
  public EnglishTrainCounterPresenter get() {
    EnglishTrainCounterPresenter instance = new EnglishTrainCounterPresenter(dataSourceProvider.get());
    // Runs after the constructor, so englishTrainManager is not yet set while the constructor body
    // executes.
    EnglishTrainPresenter_MembersInjector.setTrainManager(instance, trainManagerProvider.get());
    return instance;
  }

  public static Factory<EnglishTrainCounterPresenter> create(
      Provider<EnglishTrainCounterContract.View2> dataSourceProvider,
      Provider<SpeakModel> trainManagerProvider) {
    return new EnglishTrainPresenter_Factory(dataSourceProvider, trainManagerProvider);
  }
}
