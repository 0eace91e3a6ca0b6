/*
 * Builds RegisterPresenter instances. Each get() constructs a presenter with the provided view,
 * then sets loginManager, mUserManager and registerManager through
 * RegisterPresenter_MembersInjector's static setters. Nothing is cached, and create wires the four
 * providers in constructor order.
 */
package com.syverex.la.main.modules.register;

import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.main.modules.login.LoginManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<RegisterContract.View2> viewProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<RegisterManager> registerManagerProvider;

  public RegisterPresenter_Factory(
      Provider<RegisterContract.View2> viewProvider, 
      Provider<LoginManager> loginManagerProvider, 
      Provider<UserManager> userManagerProvider, 
      Provider<RegisterManager> registerManagerProvider) {
    this.viewProvider = viewProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.registerManagerProvider = registerManagerProvider;
  }

  @Override
  public RegisterPresenter get() {
    return newInstance();
  }

  public RegisterPresenter newInstance() {
    // Fields set after construction are still null while the RegisterPresenter constructor runs,
    // so the constructor must not use them.
    RegisterPresenter instance = new RegisterPresenter(viewProvider.get());
    RegisterPresenter_MembersInjector.setLoginManager(instance, loginManagerProvider.get());
    RegisterPresenter_MembersInjector.setUserManager(instance, userManagerProvider.get());
    RegisterPresenter_MembersInjector.setRegisterManager(instance, registerManagerProvider.get());
    return instance;
  }

  public static Factory<RegisterPresenter> create(
      Provider<RegisterContract.View2> viewProvider, 
      Provider<LoginManager> loginManagerProvider, 
      Provider<UserManager> userManagerProvider, 
      Provider<RegisterManager> registerManagerProvider) {
    return new RegisterPresenter_Factory(viewProvider, loginManagerProvider, userManagerProvider, registerManagerProvider);
  }
}
