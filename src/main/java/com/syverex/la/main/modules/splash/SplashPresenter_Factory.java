/*
 * Builds SplashPresenter instances for Dagger: it passes the view to the constructor, then sets
 * the advertisementManager field through SplashPresenter_MembersInjector.
 */
package com.syverex.la.main.modules.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<SplashContract.View2> viewProvider;

  private final Provider<AdvertisementManager> advertisementManagerProvider;

  public SplashPresenter_Factory(
      Provider<SplashContract.View2> viewProvider,
      Provider<AdvertisementManager> advertisementManagerProvider) {
    this.viewProvider = viewProvider;
    this.advertisementManagerProvider = advertisementManagerProvider;
  }

  @Override
  public SplashPresenter get() {
    // The field is set only after the constructor returns, so the SplashPresenter constructor must
    // not use advertisementManager.
    SplashPresenter instance = new SplashPresenter(viewProvider.get());
    SplashPresenter_MembersInjector.injectAdvertisementManager(
        instance, advertisementManagerProvider.get());
    return instance;
  }

  /**
   * Creates the factory from the two providers; each get() asks both providers for a value again.
   */
  public static Factory<SplashPresenter> create(
      Provider<SplashContract.View2> viewProvider,
      Provider<AdvertisementManager> advertisementManagerProvider) {
    return new SplashPresenter_Factory(viewProvider, advertisementManagerProvider);
  }
}
