/*
 * Sets the loginManager field of a PhoneBindPresenterImpl; injectMembers fetches it from the
 * provider on each call, and LoginPresenterFactory calls the static helper directly.
 */
package com.syverex.la.main.modules.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector2 implements MembersInjector<PhoneBindPresenterImpl> {
  private Provider<LoginManager> loginManagerProvider;

  public LoginPresenter_MembersInjector2(Provider<LoginManager> loginManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public void injectMembers(PhoneBindPresenterImpl instance) {
    injectLoginManager(instance, loginManagerProvider.get());
  }

  public static void injectLoginManager(PhoneBindPresenterImpl instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }
}
