/*
 * Builds QqLoginPresenter objects: each get() takes a view from its provider, constructs the
 * presenter, then writes the three inherited manager fields through
 * BaseLoginPresenter_MembersInjector's static helpers. create only stores the four providers, and
 * nothing is fetched from them until get() runs.
 */
package com.syverex.la.main.modules.login;

import com.syverex.la.framework.model.manager.GatherDataManager;
import com.syverex.la.framework.model.manager.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QqLoginPresenterFactory implements Factory<QqLoginPresenter> {
  private final Provider<LoginViewContract.LoginViewActions> viewProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<GatherDataManager> baseDataGatherManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public QqLoginPresenterFactory(
      Provider<LoginViewContract.LoginViewActions> viewProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<GatherDataManager> baseDataGatherManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.viewProvider = viewProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.baseDataGatherManagerProvider = baseDataGatherManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public QqLoginPresenter get() {
    QqLoginPresenter instance = new QqLoginPresenter(viewProvider.get());
    // Each helper is called with LoginViewActions given explicitly as the view type, since
    // QqLoginPresenter extends BaseLoginPresenter without a type argument.
    BaseLoginPresenter_MembersInjector.<LoginViewContract.LoginViewActions>injectLoginManager(instance, loginManagerProvider.get());
    BaseLoginPresenter_MembersInjector.<LoginViewContract.LoginViewActions>injectBaseDataGatherManager(instance, baseDataGatherManagerProvider.get());
    BaseLoginPresenter_MembersInjector.<LoginViewContract.LoginViewActions>injectUserManager(instance, userManagerProvider.get());
    // Each get() returns a new presenter; nothing here keeps one.
    return instance;
  }

  public static Factory<QqLoginPresenter> create(
      Provider<LoginViewContract.LoginViewActions> viewProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<GatherDataManager> baseDataGatherManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new QqLoginPresenterFactory(viewProvider, loginManagerProvider, baseDataGatherManagerProvider, userManagerProvider);
  }
}
