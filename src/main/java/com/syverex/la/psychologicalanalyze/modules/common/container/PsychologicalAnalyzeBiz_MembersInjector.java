/*
 * Fills the injected CategoriesRequest field of PsychologicalAnalyzeBiz. injectMembers takes one
 * request from the provider and passes it to the static injectManager. The factory also calls
 * injectManager directly, so both paths set the field the same way.
 */
package com.syverex.la.psychologicalanalyze.modules.common.container;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PsychologicalAnalyzeBiz_MembersInjector implements MembersInjector<PsychologicalAnalyzeBiz> {
  private Provider<PsychologicalAnalyzeBiz.CategoriesRequest> managerProvider;

  public PsychologicalAnalyzeBiz_MembersInjector(
      Provider<PsychologicalAnalyzeBiz.CategoriesRequest> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(PsychologicalAnalyzeBiz instance) {
    injectManager(instance, managerProvider.get());
  }

  public static void injectManager(
      PsychologicalAnalyzeBiz instance, PsychologicalAnalyzeBiz.CategoriesRequest mPsychologicalAnalyzeManager) {
    instance.mPsychologicalAnalyzeManager = mPsychologicalAnalyzeManager;
  }
}
