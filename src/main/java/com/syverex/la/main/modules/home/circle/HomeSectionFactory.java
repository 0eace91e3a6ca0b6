/*
 * Builds a CirclePresenter from the HomeView that sectionProvider supplies. It then sets its
 * repository with HomeSectionMembersInjector.setMainManager. Every get call makes a new presenter
 * and draws both providers afresh.
 */
package com.syverex.la.main.modules.home.circle;

import com.syverex.la.main.modules.home.HomePageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeSectionFactory implements Factory<CirclePresenter> {
    private final Provider<HomeContract.HomeView> sectionProvider;
    private final Provider<HomePageRepository> mainManagerProvider;

    @Override
    public CirclePresenter get() {
        return newInstance();
    }

    public HomeSectionFactory(Provider<HomeContract.HomeView> sectionProvider, Provider<HomePageRepository> mainManagerProvider) {
        this.sectionProvider = sectionProvider;
        this.mainManagerProvider = mainManagerProvider;
    }

    public CirclePresenter newInstance() {
        CirclePresenter result = new CirclePresenter(this.sectionProvider.get());
        // The constructor has already run at this point, so code inside it sees mainManager unset.
        HomeSectionMembersInjector.setMainManager(result, this.mainManagerProvider.get());
        return result;
    }

    public static Factory<CirclePresenter> create(Provider<HomeContract.HomeView> sectionProvider, Provider<HomePageRepository> mainManagerProvider) {
        return new HomeSectionFactory(sectionProvider, mainManagerProvider);
    }
}
