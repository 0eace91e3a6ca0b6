/*
 * Sets PsychologicalAnalyzeListBiz's service field. injectMembers takes a service from the
 * provider on each call, while the static injectListService assigns one the caller already holds,
 * as the Biz factory does.
 */
package com.syverex.la.psychologicalanalyze.modules.common.list;

import com.syverex.la.psychologicalanalyze.modules.common.list.PsychologicalAnalyzeListBiz.PsychologicalAnalyzeListService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PsychologicalAnalyzeListBiz_MembersInjector implements MembersInjector<PsychologicalAnalyzeListBiz> {
  private Provider<PsychologicalAnalyzeListService> listServiceProvider;

  public PsychologicalAnalyzeListBiz_MembersInjector(
      Provider<PsychologicalAnalyzeListService> listServiceProvider) {
    this.listServiceProvider = listServiceProvider;
  }

  @Override
  public void injectMembers(PsychologicalAnalyzeListBiz instance) {
    injectListService(instance, listServiceProvider.get());
  }

  public static void injectListService(PsychologicalAnalyzeListBiz instance, PsychologicalAnalyzeListService mListManager) {
    // This compiles only because the class shares the Biz's package, since the field is
    // package-private.
    instance.mListManager = mListManager;
  }
}
