/*
 * Dagger Factory that creates a new PsychologicalAnalyzeSchoolWorkPresenter on each get. The view
 * comes from the view provider through the constructor, and mBiz is then set through the members
 * injector's static injectBiz. The Biz must be in place before onViewCreate, because that call
 * triggers the first load, which uses mBiz.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.schoolwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PsychologicalAnalyzeSchoolWorkPresenterFactory implements Factory<PsychologicalAnalyzeSchoolWorkPresenter> {
  private final Provider<PsychologicalAnalyzeSchoolWorkContract.PsychologicalAnalyzeSchoolWorkView> mViewProvider;

  private final Provider<PsychologicalAnalyzeSchoolWorkBiz> mBizProvider;

  public PsychologicalAnalyzeSchoolWorkPresenterFactory(Provider<PsychologicalAnalyzeSchoolWorkContract.PsychologicalAnalyzeSchoolWorkView> mViewProvider,
      Provider<PsychologicalAnalyzeSchoolWorkBiz> mBizProvider) {  
    this.mViewProvider = mViewProvider;
    this.mBizProvider = mBizProvider;
  }

  @Override 
  public PsychologicalAnalyzeSchoolWorkPresenter get() {  
    return createPresenter();
  }

  public PsychologicalAnalyzeSchoolWorkPresenter createPresenter() {  
    PsychologicalAnalyzeSchoolWorkPresenter instance = new PsychologicalAnalyzeSchoolWorkPresenter(mViewProvider.get());
    // Set right after construction, because the constructor takes only the view.
    PsychologicalAnalyzeSchoolWorkPresenterMembersInjector.injectBiz(instance, mBizProvider.get());
    return instance;
  }

  public static Factory<PsychologicalAnalyzeSchoolWorkPresenter> create(
      Provider<PsychologicalAnalyzeSchoolWorkContract.PsychologicalAnalyzeSchoolWorkView> mViewProvider,
      Provider<PsychologicalAnalyzeSchoolWorkBiz> mBizProvider) {  
    return new PsychologicalAnalyzeSchoolWorkPresenterFactory(mViewProvider, mBizProvider);
  }
}
