/*
 * Builds EnglishTrainingListPresenter instances for Dagger. Each get() constructs a new presenter
 * with a view from viewProvider, then sets its manager through
 * EnglishTrainingListPresenterInjector.injectManager. create wraps the two providers in a new
 * factory.
 */
package com.syverex.la.english;

import com.syverex.la.english.model.cache.TrainingListModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnglishTrainingListPresenterFactory implements Factory<EnglishTrainingListPresenter> {
  private final Provider<EnglishTrainingListContract.View2> viewProvider;

  private final Provider<TrainingListModel> managerProvider;

  public EnglishTrainingListPresenterFactory(
      Provider<EnglishTrainingListContract.View2> viewProvider,
      Provider<TrainingListModel> managerProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public EnglishTrainingListPresenter get() {
    return newInstance();
  }

  public EnglishTrainingListPresenter newInstance() {
    // The constructor takes only the view. The manager is set on the next line, so the constructor
    // cannot use it.
    EnglishTrainingListPresenter instance = new EnglishTrainingListPresenter(viewProvider.get());
    EnglishTrainingListPresenterInjector.injectManager(instance, managerProvider.get());
    return instance;
  }

  public static Factory<EnglishTrainingListPresenter> create(
      Provider<EnglishTrainingListContract.View2> viewProvider,
      Provider<TrainingListModel> managerProvider) {
    return new EnglishTrainingListPresenterFactory(viewProvider, managerProvider);
  }
}
