/*
 * Supplies LivePlayContract2.LivePlayPresenter by getting a LivePlayPresenterImpl from its
 * provider and passing it to LiveSummaryFragmentModule.providerLiveSummaryPresenter. The concrete
 * presenter is exposed only through the contract interface. Every get asks the provider again and
 * calls the module again, so this class holds no presenter.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.liveplay.LivePlayPresenterImpl;
import com.syverex.la.allaboutplay.liveplay.LivePlayContract2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveSummaryPresenterFactory implements Factory<LivePlayContract2.LivePlayPresenter> {
  private final AllAboutPlayModule.LiveSummaryModule.LiveSummaryFragmentModule module;

  private final Provider<LivePlayPresenterImpl> provider;

  public LiveSummaryPresenterFactory(AllAboutPlayModule.LiveSummaryModule.LiveSummaryFragmentModule module,
      Provider<LivePlayPresenterImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LivePlayContract2.LivePlayPresenter get() {
    return provide();
  }

  public LivePlayContract2.LivePlayPresenter provide() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providerLiveSummaryPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LivePlayContract2.LivePlayPresenter> create(AllAboutPlayModule.LiveSummaryModule.LiveSummaryFragmentModule module,
      Provider<LivePlayPresenterImpl> provider) {
    return new LiveSummaryPresenterFactory(module, provider);
  }
}
