/*
 * Dagger factory that builds a new LogoutPresenter on each get(). It constructs the presenter with
 * the view from viewProvider, then fills its userManager field through
 * LogoutPresenterMembersInjector before returning it.
 */
package com.syverex.la.main.modules.logout;

import com.syverex.la.framework.model.manager.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutPresenterFactory implements Factory<LogoutPresenter> {
  private final Provider<LogoutContract.View2> viewProvider;

  private final Provider<UserManager> userManagerProvider;

  public LogoutPresenterFactory(
      Provider<LogoutContract.View2> viewProvider, Provider<UserManager> userManagerProvider) {
    this.viewProvider = viewProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public LogoutPresenter get() {
    LogoutPresenter instance = new LogoutPresenter(viewProvider.get());
    // Runs after the constructor because userManager is a field, not a constructor argument;
    // skipping this step would leave userManager null when logout runs.
    LogoutPresenterMembersInjector.injectUserManager(instance, userManagerProvider.get());
    return instance;
  }

  public static Factory<LogoutPresenter> create(
      Provider<LogoutContract.View2> viewProvider, Provider<UserManager> userManagerProvider) {
    return new LogoutPresenterFactory(viewProvider, userManagerProvider);
  }
}
