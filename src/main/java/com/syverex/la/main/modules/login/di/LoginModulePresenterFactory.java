/*
 * Supplies LoginViewContract.LoginPresenterActions on each get(). It asks presenterProvider for a
 * QqLoginPresenter and passes it through LoginModule.providePresenter; create() wraps the
 * constructor.
 */
package com.syverex.la.main.modules.login.di;

import com.syverex.la.main.modules.login.LoginViewContract;
import com.syverex.la.main.modules.login.QqLoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModulePresenterFactory implements Factory<LoginViewContract.LoginPresenterActions> {
  private final LoginModule module;

  private final Provider<QqLoginPresenter> presenterProvider;

  public LoginModulePresenterFactory(
      LoginModule module, Provider<QqLoginPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LoginViewContract.LoginPresenterActions get() {
    // checkNotNull throws NullPointerException with this message when providePresenter returns
    // null, so get() cannot return a null presenter.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginViewContract.LoginPresenterActions> create(
      LoginModule module, Provider<QqLoginPresenter> presenterProvider) {
    return new LoginModulePresenterFactory(module, presenterProvider);
  }
}
