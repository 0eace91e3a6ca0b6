/*
 * Dagger factory for AdvertisementContract.AdvertisementPresenter. It takes an
 * AdvertisementPresenterImpl from its provider and returns it through the module instance's
 * provideAdvertisementPresenter.
 */
package com.syverex.la.main.modules.splash.di;

import com.syverex.la.main.modules.splash.AdvertisementContract;
import com.syverex.la.main.modules.splash.AdvertisementPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashDialogModule_ProvideAdvertisementPresenterFactory
    implements Factory<AdvertisementContract.AdvertisementPresenter> {
  /**
   * Module object kept because provideAdvertisementPresenter is an instance method, not a static
   * one.
   */
  private final SplashDialogModule module;

  private final Provider<AdvertisementPresenterImpl> presenterProvider;

  public SplashDialogModule_ProvideAdvertisementPresenterFactory(
      SplashDialogModule module, Provider<AdvertisementPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AdvertisementContract.AdvertisementPresenter get() {
    // The provides method returns its argument, so a null implementation from the provider is the
    // only way this check throws its NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAdvertisementPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdvertisementContract.AdvertisementPresenter> create(
      SplashDialogModule module, Provider<AdvertisementPresenterImpl> presenterProvider) {
    return new SplashDialogModule_ProvideAdvertisementPresenterFactory(module, presenterProvider);
  }
}
