/*
 * Sets LogoutPresenter's package-visible userManager field in one of two ways: injectMembers reads
 * a stored provider, while the static injectUserManager takes the value directly, which is how the
 * factory calls it.
 */
package com.syverex.la.main.modules.logout;

import com.syverex.la.framework.model.manager.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutPresenterMembersInjector implements MembersInjector<LogoutPresenter> {
  private Provider<UserManager> userManagerProvider;

  public LogoutPresenterMembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(LogoutPresenter instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectUserManager(LogoutPresenter instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
