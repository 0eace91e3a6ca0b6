/*
 * Dagger factory that gets a SetPasswordPresenter from its provider and passes it through
 * FindPasswordSecondModule.providePresenter, returning it typed as SetPasswordContract.Presenter.
 * The static create builds the factory, and get delegates to provide.
 */
package com.syverex.la.main.modules.login.di;

import com.syverex.la.main.modules.login.SetPasswordContract;
import com.syverex.la.main.modules.login.SetPasswordPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindPasswordSecondPresenterFactory implements Factory<SetPasswordContract.Presenter> {
  private final FindPasswordSecondModule module;

  private final Provider<SetPasswordPresenter> presenterProvider;

  public FindPasswordSecondPresenterFactory(FindPasswordSecondModule module,
      Provider<SetPasswordPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SetPasswordContract.Presenter get() {
    return provide();
  }

  public SetPasswordContract.Presenter provide() {
    // The presenter provider is asked on every call. If the module returns null, Preconditions
    // throws a NullPointerException carrying this message instead of returning the null.
    return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SetPasswordContract.Presenter> create(FindPasswordSecondModule module,
      Provider<SetPasswordPresenter> presenterProvider) {
    return new FindPasswordSecondPresenterFactory(module, presenterProvider);
  }
}
