/*
 * Sets the presenter's package-private Biz field. injectMembers takes it from the provider on each
 * call, and the static injectBiz takes a Biz the caller passes in, as the presenter factory does.
 */
package com.syverex.la.psychologicalanalyze.modules.common.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PsychologicalAnalyzeListPresenter_MembersInjector implements MembersInjector<PsychologicalAnalyzeListPresenter> {
  private Provider<PsychologicalAnalyzeListBiz> bizProvider;

  public PsychologicalAnalyzeListPresenter_MembersInjector(Provider<PsychologicalAnalyzeListBiz> bizProvider) {
    this.bizProvider = bizProvider;
  }

  @Override
  public void injectMembers(PsychologicalAnalyzeListPresenter instance) {
    injectBiz(instance, bizProvider.get());
  }

  public static void injectBiz(PsychologicalAnalyzeListPresenter instance, PsychologicalAnalyzeListBiz mBiz) {
    instance.mBiz = mBiz;
  }
}
