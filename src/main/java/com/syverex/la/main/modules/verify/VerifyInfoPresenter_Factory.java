/*
 * Builds a new VerifyInfoPresenter on every get(). It constructs the presenter with the view from
 * the view provider, then sets its five injected fields through the static setters of
 * VerifyInfoPresenter_MembersInjector. The six providers are fixed at construction and queried
 * again for each instance, so two get() calls produce two separate presenters.
 */
package com.syverex.la.main.modules.verify;

import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.main.modules.login.LoginManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyInfoPresenter_Factory implements Factory<VerifyInfoPresenter> {
  private final Provider<VerifyInfoContract.View2> viewProvider;

  /**
   * The three Provider<String> fields are told apart only by position; the constructor and create
   * take them in the order name, area, school.
   */
  private final Provider<String> realNameProvider;

  private final Provider<String> areaProvider;

  private final Provider<String> schoolProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public VerifyInfoPresenter_Factory(
      Provider<VerifyInfoContract.View2> viewProvider,
      Provider<String> realNameProvider,
      Provider<String> areaProvider,
      Provider<String> schoolProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.viewProvider = viewProvider;
    this.realNameProvider = realNameProvider;
    this.areaProvider = areaProvider;
    this.schoolProvider = schoolProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public VerifyInfoPresenter get() {
    return provideInstance();
  }

  public VerifyInfoPresenter provideInstance() {
    // Constructor injection comes first so the view is in place; the field setters then run in the
    // same order as in the presenter's own members injector.
    VerifyInfoPresenter instance = new VerifyInfoPresenter(viewProvider.get());
    VerifyInfoPresenter_MembersInjector.injectRealName(instance, realNameProvider.get());
    VerifyInfoPresenter_MembersInjector.injectArea(instance, areaProvider.get());
    VerifyInfoPresenter_MembersInjector.injectSchool(instance, schoolProvider.get());
    VerifyInfoPresenter_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    VerifyInfoPresenter_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point, equivalent to calling the constructor with the same six providers.
   */
  public static Factory<VerifyInfoPresenter> create(
      Provider<VerifyInfoContract.View2> viewProvider,
      Provider<String> realNameProvider,
      Provider<String> areaProvider,
      Provider<String> schoolProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new VerifyInfoPresenter_Factory(
        viewProvider,
        realNameProvider,
        areaProvider,
        schoolProvider,
        loginManagerProvider,
        userManagerProvider);
  }
}
