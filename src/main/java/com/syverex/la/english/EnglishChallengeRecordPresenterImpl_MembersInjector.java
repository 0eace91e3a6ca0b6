/*
 * Sets the TrainingListModel field of an existing EnglishChallengeRecordPresenterImpl, reading the
 * provider once per injectMembers call.
 */
package com.syverex.la.english;

import com.syverex.la.english.model.cache.TrainingListModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnglishChallengeRecordPresenterImpl_MembersInjector implements MembersInjector<EnglishChallengeRecordPresenterImpl> {
  private Provider<TrainingListModel> managerProvider;

  public EnglishChallengeRecordPresenterImpl_MembersInjector(Provider<TrainingListModel> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(EnglishChallengeRecordPresenterImpl instance) {
    setManager(instance, managerProvider.get());
  }

  public static void setManager(EnglishChallengeRecordPresenterImpl instance,
      TrainingListModel manager) {
    instance.manager = manager;
  }
}
