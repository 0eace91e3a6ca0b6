/*
 * Builds LivePlayPresenterImpl objects. The view from its provider goes to the constructor, and
 * then a LivePlayRepository from the second provider is stored in liveSummaryMgr. Each get call
 * creates a new presenter and queries both providers again.
 */
package com.syverex.la.allaboutplay.liveplay;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LiveSummaryPresenterFactory implements Factory<LivePlayPresenterImpl> {
  private final Provider<LivePlayContract2.LivePlayView> viewProvider;

  private final Provider<LivePlayRepository> managerProvider;

  public LiveSummaryPresenterFactory(Provider<LivePlayContract2.LivePlayView> viewProvider,
      Provider<LivePlayRepository> managerProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public LivePlayPresenterImpl get() {
    return newLiveSummaryPresenter();
  }

  public LivePlayPresenterImpl newLiveSummaryPresenter() {
    LivePlayPresenterImpl instance = new LivePlayPresenterImpl(viewProvider.get());
    // liveSummaryMgr is set only after construction, so the constructor cannot use it.
    LiveSummaryPresenterMembersInjector.injectLiveSummaryMgr(instance, managerProvider.get());
    return instance;
  }

  public static Factory<LivePlayPresenterImpl> create(Provider<LivePlayContract2.LivePlayView> viewProvider,
      Provider<LivePlayRepository> managerProvider) {
    return new LiveSummaryPresenterFactory(viewProvider, managerProvider);
  }
}
