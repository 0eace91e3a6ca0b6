/*
 * Dagger factory for the CheckupView binding. Each get() fetches the SplashActivity from its
 * provider and returns it through the static SplashActivityProvidesModule.provideCheckupView.
 */
package com.syverex.la.main.modules.splash.di;

import com.syverex.la.main.modules.checkup.CheckupContract;
import com.syverex.la.main.modules.splash.SplashActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashActivityProvidesModule_ProvideCheckupViewFactory
    implements Factory<CheckupContract.CheckupView> {
  private final Provider<SplashActivity> activityProvider;

  public SplashActivityProvidesModule_ProvideCheckupViewFactory(
      Provider<SplashActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CheckupContract.CheckupView get() {
    // provideCheckupView returns its argument unchanged, so this check fails only when the
    // activity provider yields null; it then throws a NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        SplashActivityProvidesModule.provideCheckupView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CheckupContract.CheckupView> create(
      Provider<SplashActivity> activityProvider) {
    return new SplashActivityProvidesModule_ProvideCheckupViewFactory(activityProvider);
  }
}
