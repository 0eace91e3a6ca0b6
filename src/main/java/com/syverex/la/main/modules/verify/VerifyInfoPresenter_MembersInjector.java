/*
 * Assigns the five field-injected dependencies of an existing VerifyInfoPresenter. injectMembers
 * delegates to injectFields, which takes one value from each stored provider and writes it through
 * a static setter. VerifyInfoPresenter_Factory calls the same static setters after it constructs a
 * presenter.
 */
package com.syverex.la.main.modules.verify;

import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.main.modules.login.LoginManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyInfoPresenter_MembersInjector implements MembersInjector<VerifyInfoPresenter> {
  /**
   * The providers are read on every injectFields call rather than once, so each injection uses a
   * fresh get() result.
   */
  private Provider<String> realNameProvider;

  private Provider<String> areaProvider;

  private Provider<String> schoolProvider;

  private Provider<LoginManager> loginManagerProvider;

  private Provider<UserManager> userManagerProvider;

  public VerifyInfoPresenter_MembersInjector(
      Provider<String> realNameProvider,
      Provider<String> areaProvider,
      Provider<String> schoolProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.realNameProvider = realNameProvider;
    this.areaProvider = areaProvider;
    this.schoolProvider = schoolProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(VerifyInfoPresenter instance) {
    injectFields(instance);
  }

  /**
   * The view is not set here; it reaches the presenter only through its constructor.
   */
  public void injectFields(VerifyInfoPresenter instance) {
    VerifyInfoPresenter_MembersInjector.injectRealName(instance, this.realNameProvider.get());
    VerifyInfoPresenter_MembersInjector.injectArea(instance, this.areaProvider.get());
    VerifyInfoPresenter_MembersInjector.injectSchool(instance, this.schoolProvider.get());
    VerifyInfoPresenter_MembersInjector.injectLoginManager(instance, this.loginManagerProvider.get());
    VerifyInfoPresenter_MembersInjector.injectUserManager(instance, this.userManagerProvider.get());
  }

  /**
   * Each static setter writes one package-visible field directly with no checks, so a null value
   * is stored as null.
   */
  public static void injectRealName(VerifyInfoPresenter instance, String realName) {
    instance.realName = realName;
  }

  public static void injectArea(VerifyInfoPresenter instance, String area) {
    instance.area = area;
  }

  public static void injectSchool(VerifyInfoPresenter instance, String school) {
    instance.school = school;
  }

  public static void injectLoginManager(VerifyInfoPresenter instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectUserManager(VerifyInfoPresenter instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
