/*
 * Dagger factory for the list presenter. Each get constructs a presenter with the view from the
 * first provider, then sets its Biz field from the second. create wraps the two providers in a new
 * factory.
 */
package com.syverex.la.psychologicalanalyze.modules.common.list;

import com.syverex.la.psychologicalanalyze.modules.common.list.PsychologicalAnalyzeListContract.PsychologicalAnalyzeListViewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PsychologicalAnalyzeListPresenter_Factory implements Factory<PsychologicalAnalyzeListPresenter> {
  private final Provider<PsychologicalAnalyzeListViewContract> presenterViewProvider;

  private final Provider<PsychologicalAnalyzeListBiz> bizProvider;

  public PsychologicalAnalyzeListPresenter_Factory(Provider<PsychologicalAnalyzeListViewContract> presenterViewProvider, Provider<PsychologicalAnalyzeListBiz> bizProvider) {
    this.presenterViewProvider = presenterViewProvider;
    this.bizProvider = bizProvider;
  }

  @Override
  public PsychologicalAnalyzeListPresenter get() {
    // The Biz is assigned after the constructor runs, so mBiz is still null inside the constructor
    // and becomes usable only once get returns.
    PsychologicalAnalyzeListPresenter instance = new PsychologicalAnalyzeListPresenter(presenterViewProvider.get());
    PsychologicalAnalyzeListPresenter_MembersInjector.injectBiz(instance, bizProvider.get());
    return instance;
  }

  public static Factory<PsychologicalAnalyzeListPresenter> create(Provider<PsychologicalAnalyzeListViewContract> presenterViewProvider, Provider<PsychologicalAnalyzeListBiz> bizProvider) {
    return new PsychologicalAnalyzeListPresenter_Factory(presenterViewProvider, bizProvider);
  }
}
