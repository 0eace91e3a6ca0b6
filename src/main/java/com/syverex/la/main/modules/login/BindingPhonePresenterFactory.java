/*
 * Builds a new PhoneBindPresenter on every get(). The view is passed to the constructor, and the
 * login and register managers are then written into fields through
 * BindingPhonePresenterMembersInjector's static helpers. create() wraps the constructor and
 * returns the result as a Factory.
 */
package com.syverex.la.main.modules.login;

import com.syverex.la.main.modules.register.RegisterManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindingPhonePresenterFactory implements Factory<PhoneBindPresenter> {
  private final Provider<BindPhoneContract.View2> viewProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<RegisterManager> registerManagerProvider;

  public BindingPhonePresenterFactory(
      Provider<BindPhoneContract.View2> viewProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<RegisterManager> registerManagerProvider) {
    this.viewProvider = viewProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.registerManagerProvider = registerManagerProvider;
  }

  @Override
  public PhoneBindPresenter get() {
    // The managers are assigned only after the constructor returns, so code inside the constructor
    // sees both manager fields unset.
    PhoneBindPresenter presenter = new PhoneBindPresenter(viewProvider.get());
    BindingPhonePresenterMembersInjector.injectLoginManager(presenter, loginManagerProvider.get());
    BindingPhonePresenterMembersInjector.injectRegisterManager(presenter, registerManagerProvider.get());
    return presenter;
  }

  public static Factory<PhoneBindPresenter> create(
      Provider<BindPhoneContract.View2> viewProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<RegisterManager> registerManagerProvider) {
    return new BindingPhonePresenterFactory(
        viewProvider, loginManagerProvider, registerManagerProvider);
  }
}
