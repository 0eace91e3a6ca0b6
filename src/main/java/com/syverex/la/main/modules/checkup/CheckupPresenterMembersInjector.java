/*
 * Sets CheckupPresenter's updateManager field from a provider. Both injectMembers and
 * injectUpdateManager end in the static setter. CheckupPresenterFactory also calls that setter
 * with a value it has already fetched.
 */
package com.syverex.la.main.modules.checkup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckupPresenterMembersInjector
    implements MembersInjector<CheckupPresenter> {
  private Provider<CheckupUpdateManager> updateManagerProvider;

  public CheckupPresenterMembersInjector(Provider<CheckupUpdateManager> updateManagerProvider) {
    this.updateManagerProvider = updateManagerProvider;
  }

  @Override
  public void injectMembers(CheckupPresenter instance) {
    injectUpdateManager(instance);
  }

  public void injectUpdateManager(CheckupPresenter instance) {
    setUpdateManager(instance, updateManagerProvider.get());
  }

  public static void setUpdateManager(
      CheckupPresenter instance, CheckupUpdateManager updateManager) {
    instance.updateManager = updateManager;
  }
}
