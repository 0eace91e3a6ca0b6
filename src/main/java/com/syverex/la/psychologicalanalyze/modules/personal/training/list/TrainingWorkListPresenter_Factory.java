/*
 * Builds a TrainingWorkListPresenter on each get(). The view from one provider goes to the
 * constructor, and then the loader from the other provider is written into mBiz through the
 * members injector's static setter. create only wraps the two providers; nothing is built until
 * get() is called.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.list;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingWorkListPresenter_Factory implements Factory<TrainingWorkListPresenter> {
  private final Provider<PsychoAnalyzeTrainingListContract.View> viewProvider;

  private final Provider<PsychoAnalyzeTrainingListLoader> bizProvider;

  public TrainingWorkListPresenter_Factory(
      Provider<PsychoAnalyzeTrainingListContract.View> viewProvider,
      Provider<PsychoAnalyzeTrainingListLoader> bizProvider) {
    this.viewProvider = viewProvider;
    this.bizProvider = bizProvider;
  }

  @Override
  public TrainingWorkListPresenter get() {
    // mBiz is assigned only after construction, so the presenter constructor must not use it.
    TrainingWorkListPresenter instance = new TrainingWorkListPresenter(viewProvider.get());
    TrainingWorkListPresenter_MembersInjector.setBiz(instance, bizProvider.get());
    return instance;
  }

  public static Factory<TrainingWorkListPresenter> create(
      Provider<PsychoAnalyzeTrainingListContract.View> viewProvider,
      Provider<PsychoAnalyzeTrainingListLoader> bizProvider) {
    return new TrainingWorkListPresenter_Factory(viewProvider, bizProvider);
  }
}
