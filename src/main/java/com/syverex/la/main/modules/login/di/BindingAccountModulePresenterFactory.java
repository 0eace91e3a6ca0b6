/*
 * Supplies the ThirdPartyLoginContract.ThirdPartyLoginPresenter on each get(). It asks
 * presenterProvider for an AccountLoginPresenter and passes it through
 * BindingAccountModule.providePresenter; create() wraps the constructor.
 */
package com.syverex.la.main.modules.login.di;

import com.syverex.la.main.modules.login.AccountLoginPresenter;
import com.syverex.la.main.modules.login.ThirdPartyLoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindingAccountModulePresenterFactory implements Factory<ThirdPartyLoginContract.ThirdPartyLoginPresenter> {
  private final BindingAccountModule module;

  private final Provider<AccountLoginPresenter> presenterProvider;

  public BindingAccountModulePresenterFactory(
      BindingAccountModule module, Provider<AccountLoginPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ThirdPartyLoginContract.ThirdPartyLoginPresenter get() {
    // checkNotNull throws NullPointerException with this message if providePresenter returns null,
    // so get() cannot return a null presenter.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThirdPartyLoginContract.ThirdPartyLoginPresenter> create(
      BindingAccountModule module, Provider<AccountLoginPresenter> presenterProvider) {
    return new BindingAccountModulePresenterFactory(module, presenterProvider);
  }
}
