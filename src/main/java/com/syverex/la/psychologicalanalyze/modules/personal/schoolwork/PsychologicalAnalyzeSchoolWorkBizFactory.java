/*
 * Dagger Factory that builds a new PsychologicalAnalyzeSchoolWorkBiz on every get. It fills the
 * new object's mListManager from the provider through the members injector's static helper. The
 * static create method wraps a provider in a new factory.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.schoolwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PsychologicalAnalyzeSchoolWorkBizFactory implements Factory<PsychologicalAnalyzeSchoolWorkBiz> {
  private final Provider<PsychologicalAnalyzeSchoolWorkBiz.SchoolWorkListRequest> mListManagerProvider;

  public PsychologicalAnalyzeSchoolWorkBizFactory(Provider<PsychologicalAnalyzeSchoolWorkBiz.SchoolWorkListRequest> mListManagerProvider) {  
    this.mListManagerProvider = mListManagerProvider;
  }

  @Override 
  public PsychologicalAnalyzeSchoolWorkBiz get() {  
    return createBiz();
  }

  public PsychologicalAnalyzeSchoolWorkBiz createBiz() {  
    PsychologicalAnalyzeSchoolWorkBiz instance = new PsychologicalAnalyzeSchoolWorkBiz();
    // Field injection happens right after construction, because the no-argument constructor leaves
    // mListManager null.
    PsychologicalAnalyzeSchoolWorkBizMembersInjector.injectListManager(instance, mListManagerProvider.get());
    return instance;
  }

  public static Factory<PsychologicalAnalyzeSchoolWorkBiz> create(Provider<PsychologicalAnalyzeSchoolWorkBiz.SchoolWorkListRequest> mListManagerProvider) {  
    return new PsychologicalAnalyzeSchoolWorkBizFactory(mListManagerProvider);
  }
}
