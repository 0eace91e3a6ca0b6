/*
 * Fills the mainManager field of an existing CirclePresenter with a HomePageRepository from its
 * provider, fetching on each injection. HomeSectionFactory reuses the static setter right after
 * constructing a presenter.
 */
package com.syverex.la.main.modules.home.circle;

import com.syverex.la.main.modules.home.HomePageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeSectionMembersInjector implements MembersInjector<CirclePresenter> {
    private Provider<HomePageRepository> mainManagerProvider;

    public HomeSectionMembersInjector(Provider<HomePageRepository> mainManagerProvider) {
        this.mainManagerProvider = mainManagerProvider;
    }

    @Override
    public void injectMembers(CirclePresenter presenter) {
        injectMainManager(presenter);
    }

    public void injectMainManager(CirclePresenter presenter) {
        setMainManager(presenter, this.mainManagerProvider.get());
    }

    /**
     * Writes the field directly, so it only works where mainManager is visible from this package.
     */
    public static void setMainManager(CirclePresenter presenter, HomePageRepository mainManager) {
        presenter.mainManager = mainManager;
    }
}
