/*
 * Fills an already constructed BindQQPresenter. injectPresenter sets the three fields declared on
 * BaseLoginPresenter through that class's injector, then sets registerManager directly.
 * setRegisterManager is static, so BindQQPresenter_Factory reuses it, and both paths apply the
 * same four values in the same order.
 */
package com.syverex.la.main.modules.register;

import com.syverex.la.framework.model.manager.GatherDataManager;
import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.main.modules.login.BaseLoginPresenter_MembersInjector;
import com.syverex.la.main.modules.login.LoginManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindQQPresenter_MembersInjector implements MembersInjector<BindQQPresenter> {
  private Provider<LoginManager> loginManagerProvider;

  private Provider<GatherDataManager> accountManagerProvider;

  private Provider<UserManager> userManagerProvider;

  private Provider<RegisterManager> registerManagerProvider;

  public BindQQPresenter_MembersInjector(
      Provider<LoginManager> loginManagerProvider,
      Provider<GatherDataManager> accountManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<RegisterManager> registerManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.registerManagerProvider = registerManagerProvider;
  }

  @Override
  public void injectMembers(BindQQPresenter instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(BindQQPresenter instance) {
    BaseLoginPresenter_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    BaseLoginPresenter_MembersInjector.injectBaseDataGatherManager(instance, accountManagerProvider.get());
    BaseLoginPresenter_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    setRegisterManager(instance, registerManagerProvider.get());
  }

  /**
   * Writes the package-visible registerManager field; bindAccount's background task calls through
   * it, so it must be set before a bind is submitted.
   */
  public static void setRegisterManager(BindQQPresenter instance,
      RegisterManager registerManager) {
    instance.registerManager = registerManager;
  }
}
