/*
 * Dagger member injector that sets LoginPresenter's loginManager field from its provider.
 */
package com.syverex.la.main.modules.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private Provider<LoginManager> loginManagerProvider;

  public LoginPresenter_MembersInjector(Provider<LoginManager> loginManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(LoginPresenter instance) {
    injectLoginManager(instance, loginManagerProvider.get());
  }

  /**
   * Static, so LoginPresenter_Factory can inject a freshly built presenter without creating an
   * injector.
   */
  public static void injectLoginManager(LoginPresenter instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }
}
