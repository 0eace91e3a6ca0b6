/*
 * Dagger factory for the SplashContract.View2 binding; it returns the SplashActivity from its
 * provider through the static provideView method.
 */
package com.syverex.la.main.modules.splash.di;

import com.syverex.la.main.modules.splash.SplashActivity;
import com.syverex.la.main.modules.splash.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashActivityProvidesModule_ProvideViewFactory
    implements Factory<SplashContract.View2> {
  private final Provider<SplashActivity> activityProvider;

  public SplashActivityProvidesModule_ProvideViewFactory(Provider<SplashActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SplashContract.View2 get() {
    // provideView passes its argument straight through, so a null activity from the provider makes
    // checkNotNull throw a NullPointerException.
    return Preconditions.checkNotNull(
        SplashActivityProvidesModule.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Needs no module instance because provideView is static; only the activity provider is wrapped.
   */
  public static Factory<SplashContract.View2> create(Provider<SplashActivity> activityProvider) {
    return new SplashActivityProvidesModule_ProvideViewFactory(activityProvider);
  }
}
