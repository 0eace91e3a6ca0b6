/*
 * Sets the loginManager and registerManager fields of an AccountLoginPresenter that already
 * exists. injectMembers reads one value from each provider per call and hands it to the static
 * setters, which write the fields directly; those fields must therefore be visible within this
 * package.
 */
package com.syverex.la.main.modules.login;

import com.syverex.la.main.modules.register.RegisterManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the two managers of AccountLoginPresenter. The factory reuses the static setters right
 * after construction.
 */
public final class AccountLoginPresenter_MembersInjector implements MembersInjector<AccountLoginPresenter> {
  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<RegisterManager> registerManagerProvider;

  public AccountLoginPresenter_MembersInjector(
      Provider<LoginManager> loginManagerProvider, Provider<RegisterManager> registerManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.registerManagerProvider = registerManagerProvider;
  }

  @Override
  public void injectMembers(AccountLoginPresenter instance) {
    // Each call asks the providers afresh, so calling it twice on one presenter replaces both
    // managers with whatever the providers return the second time.
    injectLoginManager(instance, loginManagerProvider.get());
    injectRegisterManager(instance, registerManagerProvider.get());
  }

  public static void injectLoginManager(AccountLoginPresenter instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectRegisterManager(AccountLoginPresenter instance, RegisterManager registerManager) {
    instance.registerManager = registerManager;
  }
}
