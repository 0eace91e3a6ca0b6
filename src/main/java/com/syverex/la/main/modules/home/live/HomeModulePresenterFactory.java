/*
 * Creates LiveListPresenter instances. Each get passes a ListContract.ListView2 from its provider
 * to the constructor and then sets the repository through HomeModuleMembersInjector. No instance
 * is cached here, so each call returns a new presenter.
 */
package com.syverex.la.main.modules.home.live;

import com.syverex.la.main.modules.home.HomePageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModulePresenterFactory implements Factory<LiveListPresenter> {
    private final Provider<ListContract.ListView2> viewProvider;

    private final Provider<HomePageRepository> mainManagerProvider;

    public HomeModulePresenterFactory(Provider<ListContract.ListView2> viewProvider, Provider<HomePageRepository> mainManagerProvider) {
        this.viewProvider = viewProvider;
        this.mainManagerProvider = mainManagerProvider;
    }

    @Override
    public LiveListPresenter get() {
        return provideInstance();
    }

    public LiveListPresenter provideInstance() {
        // Construction needs only the view; mainManager is filled in the following step.
        LiveListPresenter instance = new LiveListPresenter(viewProvider.get());
        HomeModuleMembersInjector.setMainManager(instance, mainManagerProvider.get());
        return instance;
    }

    /**
     * Stores both providers unresolved until the factory's get is invoked.
     */
    public static Factory<LiveListPresenter> create(Provider<ListContract.ListView2> viewProvider, Provider<HomePageRepository> mainManagerProvider) {
        return new HomeModulePresenterFactory(viewProvider, mainManagerProvider);
    }

}
