/*
 * Creates an EnglishChallengeRecordPresenterImpl for Dagger by constructing it with the view and
 * then setting the model field through the members injector. Each get() builds a new presenter and
 * reads both providers once.
 */
package com.syverex.la.english;

import com.syverex.la.english.model.cache.TrainingListModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnglishChallengeRecordPresenterImpl_Factory implements Factory<EnglishChallengeRecordPresenterImpl> {
  private final Provider<EnglishChallengeRecordContract.EnglishChallengeRecordView> viewProvider;

  private final Provider<TrainingListModel> managerProvider;

  public EnglishChallengeRecordPresenterImpl_Factory(
      Provider<EnglishChallengeRecordContract.EnglishChallengeRecordView> viewProvider,
      Provider<TrainingListModel> managerProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public EnglishChallengeRecordPresenterImpl get() {
    // manager stays null until the next line, so the page loader must not request a page yet.
    EnglishChallengeRecordPresenterImpl instance = new EnglishChallengeRecordPresenterImpl(viewProvider.get());
    EnglishChallengeRecordPresenterImpl_MembersInjector.setManager(instance, managerProvider.get());
    return instance;
  }

  public static Factory<EnglishChallengeRecordPresenterImpl> create(
      Provider<EnglishChallengeRecordContract.EnglishChallengeRecordView> viewProvider,
      Provider<TrainingListModel> managerProvider) {
    return new EnglishChallengeRecordPresenterImpl_Factory(viewProvider, managerProvider);
  }
}
