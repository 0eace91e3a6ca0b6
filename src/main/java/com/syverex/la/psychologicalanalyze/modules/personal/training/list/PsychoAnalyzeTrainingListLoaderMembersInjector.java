/*
 * Fills the injected API field of an existing PsychoAnalyzeTrainingListLoader. injectMembers and
 * injectFields both take a value from the stored provider, while the static injectMListManager
 * writes a given value directly and is also used by the loader factory.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.list;

import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingListLoader.PsychoAnalyzeTrainingListApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PsychoAnalyzeTrainingListLoaderMembersInjector implements MembersInjector<PsychoAnalyzeTrainingListLoader> {
  private Provider<PsychoAnalyzeTrainingListApi> mListManagerProvider;

  public PsychoAnalyzeTrainingListLoaderMembersInjector(
      Provider<PsychoAnalyzeTrainingListApi> mListManagerProvider) {
    this.mListManagerProvider = mListManagerProvider;
  }

  @Override
  public void injectMembers(PsychoAnalyzeTrainingListLoader instance) {    injectFields(instance);
  }

  public void injectFields(PsychoAnalyzeTrainingListLoader instance) {    injectMListManager(instance, mListManagerProvider.get());
  }

  public static void injectMListManager(PsychoAnalyzeTrainingListLoader instance, PsychoAnalyzeTrainingListApi mListManager) {    
      // A direct field write, possible because the field is package-private and this class shares
      // its package.
      instance.mListManager = mListManager;    
  }
}
