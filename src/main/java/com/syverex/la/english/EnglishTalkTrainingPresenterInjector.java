/*
 * Sets the TrainingListModel field of an existing EnglishTalkTrainingPresenter. The factory calls
 * the static injectManager directly, while injectMembers and injectFields serve callers that
 * already hold an instance.
 */
package com.syverex.la.english;

import com.syverex.la.english.model.cache.TrainingListModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnglishTalkTrainingPresenterInjector implements MembersInjector {
  private Provider<TrainingListModel> managerProvider;

  public EnglishTalkTrainingPresenterInjector(Provider<TrainingListModel> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The raw Object is cast, so passing any other type throws ClassCastException.
    injectFields((EnglishTalkTrainingPresenter) instance);
  }

  public void injectFields(EnglishTalkTrainingPresenter instance) {
    injectManager(instance, managerProvider.get());
  }

  public static void injectManager(EnglishTalkTrainingPresenter instance,
      TrainingListModel manager) {
    instance.manager = manager;
  }
}
