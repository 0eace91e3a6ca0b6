/*
 * Builds a HomePagePresenter by constructing it with a view from sectionProvider, then setting its
 * repository through HomeFragmentMembersInjector.setMainManager. Each get call creates a new
 * presenter and draws both dependencies again.
 */
package com.syverex.la.main.modules.home;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFragmentProviderFactory implements Factory<HomePagePresenter> {
    private final Provider<HomeContract.HomeView> sectionProvider;
    private final Provider<HomePageRepository> mainManagerProvider;

    @Override
    public HomePagePresenter get() {
        return newInstance();
    }

    public HomeFragmentProviderFactory(Provider<HomeContract.HomeView> sectionProvider, Provider<HomePageRepository> mainManagerProvider) {
        this.sectionProvider = sectionProvider;
        this.mainManagerProvider = mainManagerProvider;
    }

    public HomePagePresenter newInstance() {
        HomePagePresenter result = new HomePagePresenter(this.sectionProvider.get());
        // The field is assigned only after the constructor returns, so the constructor cannot see
        // a repository in mainManager.
        HomeFragmentMembersInjector.setMainManager(result, this.mainManagerProvider.get());
        return result;
    }

    public static Factory<HomePagePresenter> create(Provider<HomeContract.HomeView> sectionProvider, Provider<HomePageRepository> mainManagerProvider) {
        return new HomeFragmentProviderFactory(sectionProvider, mainManagerProvider);
    }
}
