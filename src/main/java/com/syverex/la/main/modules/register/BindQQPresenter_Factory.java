/*
 * Builds BindQQPresenter instances for Dagger. Each get() constructs a new presenter from the view
 * provider, then fills the inherited login fields through BaseLoginPresenter_MembersInjector and
 * the registerManager field through BindQQPresenter_MembersInjector. The factory holds only
 * providers, so it caches no instance. create is the static entry point that wires the five
 * providers in constructor order.
 */
package com.syverex.la.main.modules.register;

import com.syverex.la.framework.model.manager.GatherDataManager;
import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.main.modules.login.BaseLoginPresenter_MembersInjector;
import com.syverex.la.main.modules.login.LoginManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindQQPresenter_Factory implements Factory<BindQQPresenter> {
  private final Provider<BindQQContract.View2> viewProvider;

  private final Provider<LoginManager> loginManagerProvider;

  /**
   * Despite its name, this supplies the GatherDataManager passed to injectBaseDataGatherManager.
   */
  private final Provider<GatherDataManager> accountManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<RegisterManager> registerManagerProvider;

  public BindQQPresenter_Factory(
      Provider<BindQQContract.View2> viewProvider, 
      Provider<LoginManager> loginManagerProvider, 
      Provider<GatherDataManager> accountManagerProvider, 
      Provider<UserManager> userManagerProvider, 
      Provider<RegisterManager> registerManagerProvider) {
    this.viewProvider = viewProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.registerManagerProvider = registerManagerProvider;
  }

  @Override
  public BindQQPresenter get() {
    return newInstance();
  }

  public BindQQPresenter newInstance() {
    // The presenter is constructed first so the setters have a target; fields set afterwards are
    // still null while the constructor runs.
    BindQQPresenter instance = new BindQQPresenter(viewProvider.get());
    BaseLoginPresenter_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    BaseLoginPresenter_MembersInjector.injectBaseDataGatherManager(instance, accountManagerProvider.get());
    BaseLoginPresenter_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BindQQPresenter_MembersInjector.setRegisterManager(instance, registerManagerProvider.get());
    return instance;
  }

  public static Factory<BindQQPresenter> create(
      Provider<BindQQContract.View2> viewProvider, 
      Provider<LoginManager> loginManagerProvider, 
      Provider<GatherDataManager> accountManagerProvider, 
      Provider<UserManager> userManagerProvider, 
      Provider<RegisterManager> registerManagerProvider) {
    return new BindQQPresenter_Factory(viewProvider, loginManagerProvider, accountManagerProvider, userManagerProvider, registerManagerProvider);
  }
}
