/*
 * Builds PsychoAnalyzeTrainingListLoader for Dagger: each get call constructs a fresh loader and
 * then sets its API field from the given provider through the members injector, so the loader is
 * usable only after both steps.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.list;

import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingListLoader.PsychoAnalyzeTrainingListApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PsychoAnalyzeTrainingListLoaderFactory implements Factory<PsychoAnalyzeTrainingListLoader> {
  private final Provider<PsychoAnalyzeTrainingListApi> mListManagerProvider;

  public PsychoAnalyzeTrainingListLoaderFactory(Provider<PsychoAnalyzeTrainingListApi> mListManagerProvider) {  
    this.mListManagerProvider = mListManagerProvider;
  }

  @Override
  public PsychoAnalyzeTrainingListLoader get() {    PsychoAnalyzeTrainingListLoader instance = new PsychoAnalyzeTrainingListLoader();
    // The field is set after construction because the loader's constructor takes no arguments; the
    // provider decides whether the API instance is new or shared.
    PsychoAnalyzeTrainingListLoaderMembersInjector.injectMListManager(instance, mListManagerProvider.get());
    return instance;
  }

  public static Factory<PsychoAnalyzeTrainingListLoader> create(Provider<PsychoAnalyzeTrainingListApi> mListManagerProvider) {    return new PsychoAnalyzeTrainingListLoaderFactory(mListManagerProvider);
  }
}
