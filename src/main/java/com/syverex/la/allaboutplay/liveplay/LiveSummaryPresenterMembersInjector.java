/*
 * Sets liveSummaryMgr on an existing LivePlayPresenterImpl, with a repository taken fresh from the
 * provider on each call. The static injectLiveSummaryMgr is the same write that
 * LiveSummaryPresenterFactory performs after construction.
 */
package com.syverex.la.allaboutplay.liveplay;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LiveSummaryPresenterMembersInjector implements MembersInjector<LivePlayPresenterImpl> {
  private Provider<LivePlayRepository> managerProvider;

  public LiveSummaryPresenterMembersInjector(Provider<LivePlayRepository> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(LivePlayPresenterImpl instance) {
    injectFields(instance);
  }

  public void injectFields(LivePlayPresenterImpl instance) {
    injectLiveSummaryMgr(instance, managerProvider.get());
  }

  public static void injectLiveSummaryMgr(LivePlayPresenterImpl instance,
      LivePlayRepository liveSummaryMgr) {
    instance.liveSummaryMgr = liveSummaryMgr;
  }
}
