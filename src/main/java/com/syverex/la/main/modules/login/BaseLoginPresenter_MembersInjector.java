/*
 * Sets the three manager fields of a BaseLoginPresenter after construction. injectMembers pulls a
 * value from each provider on every call and writes it through the static helpers, which
 * QqLoginPresenterFactory also calls directly when it builds a presenter itself.
 */
package com.syverex.la.main.modules.login;

import com.syverex.la.framework.model.manager.GatherDataManager;
import com.syverex.la.framework.model.manager.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLoginPresenter_MembersInjector<T extends LoginContract.LoginMvpView>
    implements MembersInjector<BaseLoginPresenter<T>> {
  private Provider<LoginManager> loginManagerProvider;

  private Provider<GatherDataManager> baseDataGatherManagerProvider;

  private Provider<UserManager> userManagerProvider;

  public BaseLoginPresenter_MembersInjector(
      Provider<LoginManager> loginManagerProvider,
      Provider<GatherDataManager> baseDataGatherManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.baseDataGatherManagerProvider = baseDataGatherManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(BaseLoginPresenter<T> instance) {
    // Each helper only assigns one field and reads none, so the order of these three writes
    // carries no dependency.
    injectLoginManager(instance, loginManagerProvider.get());
    injectBaseDataGatherManager(instance, baseDataGatherManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  public static <T extends LoginContract.LoginMvpView> void injectLoginManager(
      BaseLoginPresenter<T> instance, LoginManager loginManager) {
    // Writes the package-private field directly, which works because this class sits in the
    // presenter's package.
    instance.loginManager = loginManager;
  }

  public static <T extends LoginContract.LoginMvpView> void injectBaseDataGatherManager(
      BaseLoginPresenter<T> instance, GatherDataManager baseDataGatherManager) {
    instance.baseDataGatherManager = baseDataGatherManager;
  }

  public static <T extends LoginContract.LoginMvpView> void injectUserManager(
      BaseLoginPresenter<T> instance, UserManager userManager) {
    instance.mUserManager = userManager;
  }
}
