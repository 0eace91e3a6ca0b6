/*
 * Members injector for the container presenter. injectMembers takes one PsychologicalAnalyzeBiz
 * from the provider and stores it through the static injectBiz, which the factory also calls
 * directly.
 */
package com.syverex.la.psychologicalanalyze.modules.common.container;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PsychologicalAnalyzeContainerPresenter_MembersInjector implements MembersInjector<PsychologicalAnalyzeContainerPresenter> {
  private Provider<PsychologicalAnalyzeBiz> bizProvider;

  public PsychologicalAnalyzeContainerPresenter_MembersInjector(
      Provider<PsychologicalAnalyzeBiz> bizProvider) {
    this.bizProvider = bizProvider;
  }

  @Override
  public void injectMembers(PsychologicalAnalyzeContainerPresenter instance) {
    injectBiz(instance, bizProvider.get());
  }

  public static void injectBiz(
      PsychologicalAnalyzeContainerPresenter instance, PsychologicalAnalyzeBiz mBiz) {
    instance.mBiz = mBiz;
  }
}
