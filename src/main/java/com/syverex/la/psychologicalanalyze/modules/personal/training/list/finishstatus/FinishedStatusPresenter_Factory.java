/*
 * Creates a FinishedStatusPresenter for each get(). The constructor takes the view from
 * viewProvider, and then the FinishedStatusBiz from bizProvider is written to mBiz through the
 * members injector's static setBiz. create only stores the two providers.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.list.finishstatus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinishedStatusPresenter_Factory implements Factory<FinishedStatusPresenter> {
  private final Provider<FinishedStatusContract.View> viewProvider;

  private final Provider<FinishedStatusBiz> bizProvider;

  public FinishedStatusPresenter_Factory(
      Provider<FinishedStatusContract.View> viewProvider,
      Provider<FinishedStatusBiz> bizProvider) {
    this.viewProvider = viewProvider;
    this.bizProvider = bizProvider;
  }

  @Override
  public FinishedStatusPresenter get() {
    // mBiz stays null until the next line, so the constructor must not reach it.
    FinishedStatusPresenter instance = new FinishedStatusPresenter(viewProvider.get());
    FinishedStatusPresenter_MembersInjector.setBiz(instance, bizProvider.get());
    return instance;
  }

  public static Factory<FinishedStatusPresenter> create(
      Provider<FinishedStatusContract.View> viewProvider,
      Provider<FinishedStatusBiz> bizProvider) {
    return new FinishedStatusPresenter_Factory(viewProvider, bizProvider);
  }
}
