/*
 * Dagger factory for AdvertisementContract.AdvertisementView. It takes the
 * AdvertisementFragmentDialog from its provider and returns it through the module instance's
 * provideAdvertisementView.
 */
package com.syverex.la.main.modules.splash.di;

import com.syverex.la.main.modules.splash.AdvertisementContract;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashDialogModule_ProvideAdvertisementViewFactory
    implements Factory<AdvertisementContract.AdvertisementView> {
  /**
   * Module object kept because provideAdvertisementView is an instance method, not a static one.
   */
  private final SplashDialogModule module;

  private final Provider<AdvertisementFragmentDialog> dialogProvider;

  public SplashDialogModule_ProvideAdvertisementViewFactory(
      SplashDialogModule module, Provider<AdvertisementFragmentDialog> dialogProvider) {
    this.module = module;
    this.dialogProvider = dialogProvider;
  }

  @Override
  public AdvertisementContract.AdvertisementView get() {
    // provideAdvertisementView returns the dialog unchanged, so this throws its
    // NullPointerException only when the dialog provider yields null.
    return Preconditions.checkNotNull(
        module.provideAdvertisementView(dialogProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdvertisementContract.AdvertisementView> create(
      SplashDialogModule module, Provider<AdvertisementFragmentDialog> dialogProvider) {
    return new SplashDialogModule_ProvideAdvertisementViewFactory(module, dialogProvider);
  }
}
