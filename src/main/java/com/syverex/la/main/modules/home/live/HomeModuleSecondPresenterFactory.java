/*
 * Supplies HomeMainPresenter objects for a HomeContract.HomeView. Each get builds the presenter
 * with the view, then fills mainManager via HomeModuleSecondMembersInjector's static setter. Both
 * dependencies are fetched again on every call.
 */
package com.syverex.la.main.modules.home.live;

import com.syverex.la.main.modules.home.HomePageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModuleSecondPresenterFactory implements Factory<HomeMainPresenter> {
    private final Provider<HomeContract.HomeView> viewProvider;

    private final Provider<HomePageRepository> mainManagerProvider;

    public HomeModuleSecondPresenterFactory(Provider<HomeContract.HomeView> viewProvider, Provider<HomePageRepository> mainManagerProvider) {
        this.viewProvider = viewProvider;
        this.mainManagerProvider = mainManagerProvider;
    }

    @Override
    public HomeMainPresenter get() {
        return provideInstance();
    }

    public HomeMainPresenter provideInstance() {
        // The view must exist before construction; the repository can only be set on the built
        // instance.
        HomeMainPresenter instance = new HomeMainPresenter(viewProvider.get());
        HomeModuleSecondMembersInjector.setMainManager(instance, mainManagerProvider.get());
        return instance;
    }

    /**
     * Only wraps the providers; nothing is created until get.
     */
    public static Factory<HomeMainPresenter> create(Provider<HomeContract.HomeView> viewProvider, Provider<HomePageRepository> mainManagerProvider) {
        return new HomeModuleSecondPresenterFactory(viewProvider, mainManagerProvider);
    }

}
