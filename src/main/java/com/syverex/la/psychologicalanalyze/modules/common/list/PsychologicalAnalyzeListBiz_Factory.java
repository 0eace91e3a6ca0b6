/*
 * Dagger factory for PsychologicalAnalyzeListBiz. Each get builds a fresh instance with the
 * no-argument constructor and then sets its service field, asking the provider once per Biz.
 */
package com.syverex.la.psychologicalanalyze.modules.common.list;

import com.syverex.la.psychologicalanalyze.modules.common.list.PsychologicalAnalyzeListBiz.PsychologicalAnalyzeListService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PsychologicalAnalyzeListBiz_Factory implements Factory<PsychologicalAnalyzeListBiz> {
  private final Provider<PsychologicalAnalyzeListService> listServiceProvider;

  public PsychologicalAnalyzeListBiz_Factory(Provider<PsychologicalAnalyzeListService> listServiceProvider) {
    this.listServiceProvider = listServiceProvider;
  }

  @Override
  public PsychologicalAnalyzeListBiz get() {
    PsychologicalAnalyzeListBiz instance = new PsychologicalAnalyzeListBiz();
    // The field is filled only after construction, so the Biz constructor cannot use the service.
    PsychologicalAnalyzeListBiz_MembersInjector.injectListService(instance, listServiceProvider.get());
    return instance;
  }

  public static Factory<PsychologicalAnalyzeListBiz> create(Provider<PsychologicalAnalyzeListService> listServiceProvider) {
    return new PsychologicalAnalyzeListBiz_Factory(listServiceProvider);
  }
}
