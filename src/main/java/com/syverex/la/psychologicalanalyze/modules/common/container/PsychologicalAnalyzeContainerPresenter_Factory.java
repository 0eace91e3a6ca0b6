/*
 * Dagger factory for the container presenter. get() constructs it with the view from viewProvider,
 * then sets the mBiz field through the members injector's static injectBiz. Both providers are
 * called again on every get().
 */
package com.syverex.la.psychologicalanalyze.modules.common.container;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PsychologicalAnalyzeContainerPresenter_Factory implements Factory<PsychologicalAnalyzeContainerPresenter> {
  private final Provider<PsychologicalAnalyzeContainerContract.View2> viewProvider;

  private final Provider<PsychologicalAnalyzeBiz> bizProvider;

  public PsychologicalAnalyzeContainerPresenter_Factory(Provider<PsychologicalAnalyzeContainerContract.View2> viewProvider,
      Provider<PsychologicalAnalyzeBiz> bizProvider) {
    this.viewProvider = viewProvider;
    this.bizProvider = bizProvider;
  }

  @Override
  public PsychologicalAnalyzeContainerPresenter get() {
    PsychologicalAnalyzeContainerPresenter instance = new PsychologicalAnalyzeContainerPresenter(viewProvider.get());
    // mBiz is set after the constructor returns, which matches its field injection; onCreate
    // relies on it being set by then.
    PsychologicalAnalyzeContainerPresenter_MembersInjector.injectBiz(instance, bizProvider.get());
    return instance;
  }

  public static Factory<PsychologicalAnalyzeContainerPresenter> create(Provider<PsychologicalAnalyzeContainerContract.View2> viewProvider,
      Provider<PsychologicalAnalyzeBiz> bizProvider) {
    return new PsychologicalAnalyzeContainerPresenter_Factory(viewProvider, bizProvider);
  }
}
