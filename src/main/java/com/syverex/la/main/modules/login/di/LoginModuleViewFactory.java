/*
 * Supplies LoginViewContract.LoginViewActions by reading the LoginActivity from activityProvider
 * and passing it through LoginModule.provideView; create() wraps the constructor.
 */
package com.syverex.la.main.modules.login.di;

import com.syverex.la.main.modules.login.LoginActivity;
import com.syverex.la.main.modules.login.LoginViewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModuleViewFactory implements Factory<LoginViewContract.LoginViewActions> {
  private final LoginModule module;

  private final Provider<LoginActivity> activityProvider;

  public LoginModuleViewFactory(LoginModule module, Provider<LoginActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LoginViewContract.LoginViewActions get() {
    // A null result from provideView makes checkNotNull throw NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginViewContract.LoginViewActions> create(
      LoginModule module, Provider<LoginActivity> activityProvider) {
    return new LoginModuleViewFactory(module, activityProvider);
  }
}
