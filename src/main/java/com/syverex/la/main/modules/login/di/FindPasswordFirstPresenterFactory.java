/*
 * Dagger factory that gets a FindPasswordPresenter from its provider and passes it through
 * FindPasswordFirstModule.providePresenter, returning it typed as the contract Presenter. The
 * static create builds the factory, and get delegates to provide.
 */
package com.syverex.la.main.modules.login.di;

import com.syverex.la.main.modules.login.FindPasswordContract;
import com.syverex.la.main.modules.login.FindPasswordPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindPasswordFirstPresenterFactory implements Factory<FindPasswordContract.Presenter> {
  private final FindPasswordFirstModule module;

  private final Provider<FindPasswordPresenter> presenterProvider;

  public FindPasswordFirstPresenterFactory(FindPasswordFirstModule module,
      Provider<FindPasswordPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FindPasswordContract.Presenter get() {
    return provide();
  }

  public FindPasswordContract.Presenter provide() {
    // The presenter provider is asked on every call. If the module returns null, Preconditions
    // throws a NullPointerException carrying this message instead of returning the null.
    return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindPasswordContract.Presenter> create(FindPasswordFirstModule module,
      Provider<FindPasswordPresenter> presenterProvider) {
    return new FindPasswordFirstPresenterFactory(module, presenterProvider);
  }
}
