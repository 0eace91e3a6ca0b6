package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.liveplay.LivePlayPresenterImpl;
import com.syverex.la.allaboutplay.liveplay.LiveSummaryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the summary presenter from LivePlayPresenterImpl, so the replay list reuses the live play
 * presenter implementation through provideLiveSummaryPresenter.
 */
public final class LiveSummaryPresenterFactory implements Factory<LiveSummaryContract.LiveSummaryPresenter> {
  private final AllAboutPlayModule.LiveSummaryModule.LiveSummaryProvidersModule module;

  private final Provider<LivePlayPresenterImpl> provider;

  public LiveSummaryPresenterFactory(AllAboutPlayModule.LiveSummaryModule.LiveSummaryProvidersModule module,
      Provider<LivePlayPresenterImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LiveSummaryContract.LiveSummaryPresenter get() {
    return provide();
  }

  public LiveSummaryContract.LiveSummaryPresenter provide() {
    // A null presenter from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.provideLiveSummaryPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveSummaryContract.LiveSummaryPresenter> create(AllAboutPlayModule.LiveSummaryModule.LiveSummaryProvidersModule module,
      Provider<LivePlayPresenterImpl> provider) {
    return new LiveSummaryPresenterFactory(module, provider);
  }
}
