/*
 * Builds Checkup presenters for Dagger. Each get() constructs a new CheckupPresenter from the view
 * provider. It then sets the update manager through CheckupPresenterMembersInjector, so the
 * presenter is returned with both dependencies in place.
 */
package com.syverex.la.main.modules.checkup;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckupPresenterFactory implements Factory<CheckupPresenter> {
  private final Provider<CheckupContract.CheckupView> dataProvider;

  private final Provider<CheckupUpdateManager> updateManagerProvider;

  public CheckupPresenterFactory(
      Provider<CheckupContract.CheckupView> dataProvider,
      Provider<CheckupUpdateManager> updateManagerProvider) {
    this.dataProvider = dataProvider;
    this.updateManagerProvider = updateManagerProvider;
  }

  @Override
  public CheckupPresenter get() {
    CheckupPresenter instance =
        new CheckupPresenter(
            dataProvider.get()
            );
    // The update manager is assigned only after the constructor returns, so the CheckupPresenter
    // constructor cannot use it.
    CheckupPresenterMembersInjector.setUpdateManager(instance, updateManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<CheckupPresenter> create(
      Provider<CheckupContract.CheckupView> dataProvider,
      Provider<CheckupUpdateManager> updateManagerProvider) {
    return new CheckupPresenterFactory(dataProvider, updateManagerProvider);
  }
}
