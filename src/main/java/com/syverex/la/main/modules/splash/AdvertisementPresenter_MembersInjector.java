/*
 * Dagger injector that fills AdvertisementPresenterImpl's package-visible advertisementManager
 * field from a provider. AdvertisementPresenter_Factory also uses the static setter directly.
 */
package com.syverex.la.main.modules.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvertisementPresenter_MembersInjector implements MembersInjector {
    private Provider<AdvertisementManager> advertisementManagerProvider;

    public AdvertisementPresenter_MembersInjector(Provider<AdvertisementManager> advertisementManagerProvider) {
        this.advertisementManagerProvider = advertisementManagerProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Unchecked cast: an instance of any other type throws ClassCastException.
        injectFields((AdvertisementPresenterImpl) instance);
    }

    public void injectFields(AdvertisementPresenterImpl instance) {
        setAdvertisementManager(instance, advertisementManagerProvider.get());
    }

    public static void setAdvertisementManager(AdvertisementPresenterImpl instance, AdvertisementManager advertisementManager) {
        instance.advertisementManager = advertisementManager;
    }
}
