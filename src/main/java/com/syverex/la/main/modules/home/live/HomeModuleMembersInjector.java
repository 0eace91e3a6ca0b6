/*
 * Sets LiveListPresenter.mainManager from a repository provider after construction.
 * HomeModulePresenterFactory calls the static setter directly for the same field write.
 */
package com.syverex.la.main.modules.home.live;

import com.syverex.la.main.modules.home.HomePageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeModuleMembersInjector implements MembersInjector<LiveListPresenter> {

    private Provider<HomePageRepository> mainManagerProvider;

    public HomeModuleMembersInjector(Provider<HomePageRepository> mainManagerProvider) {
        this.mainManagerProvider = mainManagerProvider;
    }

    @Override
    public void injectMembers(LiveListPresenter instance) {
        injectMainManager(instance);
    }

    public void injectMainManager(LiveListPresenter instance) {
        // Fetches from the provider on each injection rather than holding one repository.
        setMainManager(instance, mainManagerProvider.get());
    }

    public static void setMainManager(LiveListPresenter instance, HomePageRepository proxy) {
        instance.mainManager = proxy;
    }

}
