/*
 * Produces a new AccountLoginPresenter on every get(). A
 * ThirdPartyLoginContract.ThirdPartyLoginView is passed to the constructor, and the login and
 * register manager fields are then filled through LoginPresenterMembersInjector's static setters.
 * Nothing is cached, so two calls give two distinct presenters; create() wraps the constructor.
 */
package com.syverex.la.main.modules.login;

import com.syverex.la.main.modules.register.RegisterManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterFactory2 implements Factory<AccountLoginPresenter> {
  private final Provider<ThirdPartyLoginContract.ThirdPartyLoginView> viewProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<RegisterManager> registerManagerProvider;

  public LoginPresenterFactory2(
      Provider<ThirdPartyLoginContract.ThirdPartyLoginView> viewProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<RegisterManager> registerManagerProvider) {
    this.viewProvider = viewProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.registerManagerProvider = registerManagerProvider;
  }

  @Override
  public AccountLoginPresenter get() {
    // Both managers are set only after the constructor returns, so constructor code sees both
    // fields unset.
    AccountLoginPresenter presenter = new AccountLoginPresenter(viewProvider.get());
    LoginPresenterMembersInjector.injectLoginManager(presenter, loginManagerProvider.get());
    LoginPresenterMembersInjector.injectRegisterManager(presenter, registerManagerProvider.get());
    return presenter;
  }

  public static Factory<AccountLoginPresenter> create(
      Provider<ThirdPartyLoginContract.ThirdPartyLoginView> viewProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<RegisterManager> registerManagerProvider) {
    return new LoginPresenterFactory2(
        viewProvider, loginManagerProvider, registerManagerProvider);
  }
}
