/*
 * Sets SplashPresenter's injected advertisementManager field from a provider. It does this either
 * for an existing instance via injectMembers or through the static injectAdvertisementManager,
 * which SplashPresenter_Factory uses.
 */
package com.syverex.la.main.modules.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private Provider<AdvertisementManager> advertisementManagerProvider;

  public SplashPresenter_MembersInjector(
      Provider<AdvertisementManager> advertisementManagerProvider) {
    this.advertisementManagerProvider = advertisementManagerProvider;
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    injectFields(instance);
  }

  public void injectFields(SplashPresenter instance) {
    injectAdvertisementManager(instance, advertisementManagerProvider.get());
  }

  public static void injectAdvertisementManager(
      SplashPresenter instance, AdvertisementManager advertisementManager) {
    // Direct field write from this package, so advertisementManager must stay non-private.
    instance.advertisementManager = advertisementManager;
  }
}
