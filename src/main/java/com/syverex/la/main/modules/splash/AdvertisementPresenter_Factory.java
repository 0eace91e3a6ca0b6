/*
 * Dagger factory for AdvertisementPresenterImpl. Each get constructs a presenter with a view from
 * the view provider, then sets its manager field through AdvertisementPresenter_MembersInjector.
 * create wraps the two providers in a new factory.
 */
package com.syverex.la.main.modules.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertisementPresenter_Factory implements Factory<AdvertisementPresenterImpl> {
    private final Provider<AdvertisementContract.AdvertisementView> viewProvider;

    private final Provider<AdvertisementManager> managerProvider;

    public AdvertisementPresenter_Factory(
            Provider<AdvertisementContract.AdvertisementView> viewProvider,
            Provider<AdvertisementManager> managerProvider) {
        this.viewProvider = viewProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public AdvertisementPresenterImpl get() {
        return provideInstance();
    }

    public AdvertisementPresenterImpl provideInstance() {
        // Constructor injection comes first and field injection second, so advertisementManager is
        // still null while the constructor runs.
        AdvertisementPresenterImpl instance = new AdvertisementPresenterImpl(viewProvider.get());
        AdvertisementPresenter_MembersInjector.setAdvertisementManager(instance, managerProvider.get());
        return instance;
    }

    public static Factory<AdvertisementPresenterImpl> create(
            Provider<AdvertisementContract.AdvertisementView> viewProvider,
            Provider<AdvertisementManager> managerProvider) {
        // Every call returns a new factory; nothing is cached here.
        return new AdvertisementPresenter_Factory(viewProvider, managerProvider);
    }
}
