/*
 * Dagger factory for LoginPresenter. It builds the presenter from the component provider, then
 * injects LoginManager into its field with LoginPresenter_MembersInjector.
 */
package com.syverex.la.main.modules.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<MyFavoritesContract.AppComponent> componentProvider;
  private final Provider<LoginManager> loginManagerProvider;

  public LoginPresenter_Factory(Provider<MyFavoritesContract.AppComponent> componentProvider, Provider<LoginManager> loginManagerProvider) {
    this.componentProvider = componentProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each call builds a new presenter, so this factory shares no instance between calls.
    return newLoginPresenter();
  }

  public LoginPresenter newLoginPresenter() {
    LoginPresenter instance = new LoginPresenter(componentProvider.get());
    // The field is set only after the constructor returns, so the constructor cannot use
    // loginManager.
    LoginPresenter_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    return instance;
  }

  public static Factory<LoginPresenter> create(Provider<MyFavoritesContract.AppComponent> componentProvider, Provider<LoginManager> loginManagerProvider) {
    return new LoginPresenter_Factory(componentProvider, loginManagerProvider);
  }
}
