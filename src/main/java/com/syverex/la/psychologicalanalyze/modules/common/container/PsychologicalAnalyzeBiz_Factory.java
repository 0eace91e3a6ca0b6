/*
 * Dagger factory for PsychologicalAnalyzeBiz. It calls the no-argument constructor, then sets the
 * mPsychologicalAnalyzeManager field through the members injector's static method. Each get()
 * takes a new request from the provider.
 */
package com.syverex.la.psychologicalanalyze.modules.common.container;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PsychologicalAnalyzeBiz_Factory implements Factory<PsychologicalAnalyzeBiz> {
  private final Provider<PsychologicalAnalyzeBiz.CategoriesRequest> requestProvider;

  public PsychologicalAnalyzeBiz_Factory(Provider<PsychologicalAnalyzeBiz.CategoriesRequest> requestProvider) {
    this.requestProvider = requestProvider;
  }

  @Override
  public PsychologicalAnalyzeBiz get() {
    PsychologicalAnalyzeBiz instance = new PsychologicalAnalyzeBiz();
    // Field injection has to follow construction, so the instance is returned only after the field
    // is set.
    PsychologicalAnalyzeBiz_MembersInjector.injectManager(instance, requestProvider.get());
    return instance;
  }

  public static Factory<PsychologicalAnalyzeBiz> create(Provider<PsychologicalAnalyzeBiz.CategoriesRequest> requestProvider) {
    return new PsychologicalAnalyzeBiz_Factory(requestProvider);
  }
}
