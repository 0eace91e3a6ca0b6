/*
 * Builds EnglishTalkTrainingPresenter instances for Dagger. Each get() constructs a new presenter
 * with a view from viewProvider, then sets its manager through
 * EnglishTalkTrainingPresenterInjector.injectManager. create wraps the two providers in a new
 * factory.
 */
package com.syverex.la.english;

import com.syverex.la.english.model.cache.TrainingListModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnglishTalkTrainingPresenterFactory implements Factory<EnglishTalkTrainingPresenter> {
  private final Provider<EnglishTalkTrainingContract.View2> viewProvider;

  private final Provider<TrainingListModel> managerProvider;

  public EnglishTalkTrainingPresenterFactory(
      Provider<EnglishTalkTrainingContract.View2> viewProvider,
      Provider<TrainingListModel> managerProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public EnglishTalkTrainingPresenter get() {
    return newInstance();
  }

  public EnglishTalkTrainingPresenter newInstance() {
    // The constructor takes only the view. The manager is assigned on the next line, so it is null
    // while the constructor runs.
    EnglishTalkTrainingPresenter instance = new EnglishTalkTrainingPresenter(viewProvider.get());
    EnglishTalkTrainingPresenterInjector.injectManager(instance, managerProvider.get());
    return instance;
  }

  public static Factory<EnglishTalkTrainingPresenter> create(
      Provider<EnglishTalkTrainingContract.View2> viewProvider,
      Provider<TrainingListModel> managerProvider) {
    return new EnglishTalkTrainingPresenterFactory(viewProvider, managerProvider);
  }
}
