/*
 * Sets the presenter's package-private mBiz field. injectMembers and the one-argument injectBiz
 * take a Biz from the provider on each call. The static two-argument injectBiz sets a given Biz
 * and is also used by the presenter factory.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.schoolwork;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PsychologicalAnalyzeSchoolWorkPresenterMembersInjector implements MembersInjector<PsychologicalAnalyzeSchoolWorkPresenter> {
  private Provider<PsychologicalAnalyzeSchoolWorkBiz> mBizProvider;

  public PsychologicalAnalyzeSchoolWorkPresenterMembersInjector(
      Provider<PsychologicalAnalyzeSchoolWorkBiz> mBizProvider) {
    this.mBizProvider = mBizProvider;
  }

  @Override 
  public void injectMembers(PsychologicalAnalyzeSchoolWorkPresenter instance) {  
    injectBiz(instance);
  }

  public void injectBiz(PsychologicalAnalyzeSchoolWorkPresenter instance) {  
    // Delegates to the static overload below with a Biz taken from the provider.
    injectBiz(instance, mBizProvider.get());
  }

  public static void injectBiz(PsychologicalAnalyzeSchoolWorkPresenter instance,
      PsychologicalAnalyzeSchoolWorkBiz mBiz) {  
    instance.mBiz = mBiz;
  }
}
