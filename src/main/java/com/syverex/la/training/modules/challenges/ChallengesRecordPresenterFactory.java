/*
 * Creates a new ChallengesRecordPresenter on each get() call. It passes the view from viewProvider
 * to the constructor and then injects a ChallengesRecordBiz into mBiz.
 */
package com.syverex.la.training.modules.challenges;

import com.syverex.la.training.modules.challenges.ChallengesContract.ChallengesView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengesRecordPresenterFactory implements Factory {
  private final Provider<ChallengesView> viewProvider;

  private final Provider<ChallengesRecordBiz> bizProvider;

  public ChallengesRecordPresenterFactory(
      Provider<ChallengesView> viewProvider, Provider<ChallengesRecordBiz> bizProvider) {
    this.viewProvider = viewProvider;
    this.bizProvider = bizProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public ChallengesRecordPresenter newInstance() {
    // The constructor builds the pull-refresh helper before mBiz is set here. This order works
    // because the helper reads mBiz only when a page is requested.
    ChallengesRecordPresenter instance = new ChallengesRecordPresenter(viewProvider.get());
    ChallengesRecordPresenter_MembersInjector.injectBiz(instance, bizProvider.get());
    return instance;
  }

  public static Factory<ChallengesRecordPresenter> create(
      Provider<ChallengesView> viewProvider, Provider<ChallengesRecordBiz> bizProvider) {
    return new ChallengesRecordPresenterFactory(viewProvider, bizProvider);
  }
}
