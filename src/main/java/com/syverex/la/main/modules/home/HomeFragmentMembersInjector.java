/*
 * Injects a HomePageRepository into an existing HomePagePresenter by writing its mainManager field
 * directly. injectMembers and injectMainManager draw a value from the provider on each call. The
 * static setMainManager lets factories assign a repository they already hold.
 */
package com.syverex.la.main.modules.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragmentMembersInjector implements MembersInjector<HomePagePresenter> {
    private Provider<HomePageRepository> mainManagerProvider;

    public HomeFragmentMembersInjector(Provider<HomePageRepository> mainManagerProvider) {
        this.mainManagerProvider = mainManagerProvider;
    }

    @Override
    public void injectMembers(HomePagePresenter presenter) {
        injectMainManager(presenter);
    }

    public void injectMainManager(HomePagePresenter presenter) {
        setMainManager(presenter, this.mainManagerProvider.get());
    }

    public static void setMainManager(HomePagePresenter presenter, HomePageRepository mainManager) {
        presenter.mainManager = mainManager;
    }
}
