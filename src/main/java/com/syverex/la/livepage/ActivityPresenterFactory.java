/*
 * Supplies the live page's Presenter by taking a LivePlayPresenter from its provider and passing
 * it through the module's provider method, which returns it unchanged as the Presenter type. A
 * null result fails right away instead of being injected.
 */
package com.syverex.la.livepage;

import com.syverex.la.livepage.LiveModule.LiveActivityModule;
import com.syverex.la.livepage.LivePlayContract.Presenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityPresenterFactory implements Factory<Presenter> {
  private final LiveActivityModule module;

  private final Provider<LivePlayPresenter> providerProvider;

  public ActivityPresenterFactory(
      LiveActivityModule module, Provider<LivePlayPresenter> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public Presenter get() {
    return Preconditions.checkNotNull(
        module.provideActivityPresenter(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point; each call builds a new factory around the given module and provider.
   */
  public static Factory<Presenter> create(
      LiveActivityModule module, Provider<LivePlayPresenter> providerProvider) {
    return new ActivityPresenterFactory(module, providerProvider);
  }
}
