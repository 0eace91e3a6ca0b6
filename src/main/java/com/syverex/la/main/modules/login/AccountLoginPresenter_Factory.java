/*
 * Creates AccountLoginPresenter instances for dependency injection: get() passes a view from its
 * provider to the constructor, then sets the login and register managers through the members
 * injector's static setters. Each call asks every provider again, so presenters share manager
 * instances only as far as those providers do. create() is the static entry point that builds this
 * factory from the three providers.
 */
package com.syverex.la.main.modules.login;

import com.syverex.la.main.modules.register.RegisterManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AccountLoginPresenter on every get(). Nothing is cached here; scoping comes from the
 * wrapping binding.
 */
public final class AccountLoginPresenter_Factory implements Factory<AccountLoginPresenter> {
  private final Provider<ThirdPartyLoginContract.ThirdPartyLoginView> viewProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<RegisterManager> registerManagerProvider;

  public AccountLoginPresenter_Factory(
      Provider<ThirdPartyLoginContract.ThirdPartyLoginView> viewProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<RegisterManager> registerManagerProvider) {
    this.viewProvider = viewProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.registerManagerProvider = registerManagerProvider;
  }

  @Override
  public AccountLoginPresenter get() {
    // The view must come first: the managers are fields set after construction, so the presenter's
    // constructor cannot use them.
    AccountLoginPresenter presenter = new AccountLoginPresenter(viewProvider.get());
    AccountLoginPresenter_MembersInjector.injectLoginManager(presenter, loginManagerProvider.get());
    AccountLoginPresenter_MembersInjector.injectRegisterManager(presenter, registerManagerProvider.get());
    return presenter;
  }

  public static Factory<AccountLoginPresenter> create(
      Provider<ThirdPartyLoginContract.ThirdPartyLoginView> viewProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<RegisterManager> registerManagerProvider) {
    return new AccountLoginPresenter_Factory(
        viewProvider, loginManagerProvider, registerManagerProvider);
  }
}
