/*
 * Creates one FinishStatusPresenter per get call. The view provider supplies the constructor
 * argument, and the biz from the biz provider is then written into mBiz through the members
 * injector's static helper. The order matters: mBiz stays null from the constructor until that
 * second step.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.finishstatus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinishStatusPresenterFactory implements Factory<FinishStatusPresenter> {
  private final Provider<FinishStatusContract.StatusView> viewProvider;

  private final Provider<FinishStatusBiz> bizProvider;

  public FinishStatusPresenterFactory(Provider<FinishStatusContract.StatusView> viewProvider, Provider<FinishStatusBiz> bizProvider) {
    this.viewProvider = viewProvider;
    this.bizProvider = bizProvider;
  }

  @Override
  public FinishStatusPresenter get() {
    FinishStatusPresenter instance = new FinishStatusPresenter(viewProvider.get());
    FinishStatusPresenterMembersInjector.injectBiz(instance, bizProvider.get());
    return instance;
  }

  public static Factory<FinishStatusPresenter> createFactory(Provider<FinishStatusContract.StatusView> viewProvider, Provider<FinishStatusBiz> bizProvider) {
    return new FinishStatusPresenterFactory(viewProvider, bizProvider);
  }
}
