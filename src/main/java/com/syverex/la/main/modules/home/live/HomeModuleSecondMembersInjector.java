/*
 * Puts a HomePageRepository into the mainManager field of a HomeMainPresenter. It is shared with
 * HomeModuleSecondPresenterFactory through the static setter.
 */
package com.syverex.la.main.modules.home.live;

import com.syverex.la.main.modules.home.HomePageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeModuleSecondMembersInjector implements MembersInjector<HomeMainPresenter> {

    private Provider<HomePageRepository> mainManagerProvider;

    public HomeModuleSecondMembersInjector(Provider<HomePageRepository> mainManagerProvider) {
        this.mainManagerProvider = mainManagerProvider;
    }

    @Override
    public void injectMembers(HomeMainPresenter instance) {
        injectMainManager(instance);
    }

    public void injectMainManager(HomeMainPresenter instance) {
        // Each call asks the provider for a repository, so its scoping decides reuse.
        setMainManager(instance, mainManagerProvider.get());
    }

    public static void setMainManager(HomeMainPresenter instance, HomePageRepository proxy) {
        instance.mainManager = proxy;
    }

}
