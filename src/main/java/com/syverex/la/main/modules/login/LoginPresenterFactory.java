/*
 * Builds PhoneBindPresenterImpl objects: each get() constructs one around the provided
 * PhoneBindView, then sets its loginManager through LoginPresenter_MembersInjector2. create only
 * wraps the two providers, and nothing is fetched until get().
 */
package com.syverex.la.main.modules.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<PhoneBindPresenterImpl> {
  private final Provider<PhoneBindContract.PhoneBindView> viewProvider;

  private final Provider<LoginManager> loginManagerProvider;

  public LoginPresenterFactory(
      Provider<PhoneBindContract.PhoneBindView> viewProvider,
      Provider<LoginManager> loginManagerProvider) {
    this.viewProvider = viewProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public PhoneBindPresenterImpl get() {
    PhoneBindPresenterImpl instance = new PhoneBindPresenterImpl(viewProvider.get());
    LoginPresenter_MembersInjector2.injectLoginManager(instance, loginManagerProvider.get());
    return instance;
  }

  public static Factory<PhoneBindPresenterImpl> create(
      Provider<PhoneBindContract.PhoneBindView> viewProvider,
      Provider<LoginManager> loginManagerProvider) {
    return new LoginPresenterFactory(viewProvider, loginManagerProvider);
  }
}
