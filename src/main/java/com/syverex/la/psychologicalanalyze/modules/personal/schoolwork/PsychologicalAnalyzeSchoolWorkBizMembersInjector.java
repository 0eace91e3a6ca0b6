/*
 * Sets PsychologicalAnalyzeSchoolWorkBiz's package-private mListManager field. injectMembers and
 * injectBiz pull a request object from the provider on each call. The static injectListManager
 * sets a given object and is also used by the Biz factory.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.schoolwork;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PsychologicalAnalyzeSchoolWorkBizMembersInjector implements MembersInjector<PsychologicalAnalyzeSchoolWorkBiz> {
  private Provider<PsychologicalAnalyzeSchoolWorkBiz.SchoolWorkListRequest> mListManagerProvider;

  public PsychologicalAnalyzeSchoolWorkBizMembersInjector(Provider<PsychologicalAnalyzeSchoolWorkBiz.SchoolWorkListRequest> mListManagerProvider) {
    this.mListManagerProvider = mListManagerProvider;
  }

  @Override 
  public void injectMembers(PsychologicalAnalyzeSchoolWorkBiz instance) {  
    injectBiz(instance);
  }

  public void injectBiz(PsychologicalAnalyzeSchoolWorkBiz instance) {  
    injectListManager(instance, mListManagerProvider.get());
  }

  /**
   * Writes the field directly, which is possible only because this class is in the same package as
   * the Biz.
   */
  public static void injectListManager(PsychologicalAnalyzeSchoolWorkBiz instance, PsychologicalAnalyzeSchoolWorkBiz.SchoolWorkListRequest mListManager) {  
    instance.mListManager = mListManager;
  }
}
