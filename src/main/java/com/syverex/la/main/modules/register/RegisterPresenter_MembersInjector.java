/*
 * Fills an existing RegisterPresenter's loginManager, mUserManager and registerManager fields from
 * providers, in that order. injectMembers delegates to injectPresenter. The static setters are
 * shared with RegisterPresenter_Factory, so both creation paths write the same fields.
 */
package com.syverex.la.main.modules.register;

import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.main.modules.login.LoginManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPresenter_MembersInjector implements MembersInjector<RegisterPresenter> {
  private Provider<LoginManager> loginManagerProvider;

  private Provider<UserManager> userManagerProvider;

  private Provider<RegisterManager> registerManagerProvider;

  public RegisterPresenter_MembersInjector(
      Provider<LoginManager> loginManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<RegisterManager> registerManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.registerManagerProvider = registerManagerProvider;
  }

  @Override
  public void injectMembers(RegisterPresenter instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(RegisterPresenter instance) {
    setLoginManager(instance, loginManagerProvider.get());
    setUserManager(instance, userManagerProvider.get());
    setRegisterManager(instance, registerManagerProvider.get());
  }

  public static void setLoginManager(RegisterPresenter instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  /**
   * The UserManager is stored in the field named mUserManager.
   */
  public static void setUserManager(RegisterPresenter instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }

  public static void setRegisterManager(RegisterPresenter instance,
      RegisterManager registerManager) {
    instance.registerManager = registerManager;
  }
}
