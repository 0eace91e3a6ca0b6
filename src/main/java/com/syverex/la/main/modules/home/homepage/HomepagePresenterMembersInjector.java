/*
 * Fills SitePresenterImpl.mainManager from a repository provider. The static setter is shared with
 * HomepagePresenterFactory, which calls it right after constructing a presenter.
 */
package com.syverex.la.main.modules.home.homepage;

import com.syverex.la.main.modules.home.HomePageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomepagePresenterMembersInjector implements MembersInjector<SitePresenterImpl> {

    private Provider<HomePageRepository> mainManagerProvider;

    public HomepagePresenterMembersInjector(Provider<HomePageRepository> mainManagerProvider) {
        this.mainManagerProvider = mainManagerProvider;
    }

    @Override
    public void injectMembers(SitePresenterImpl instance) {
        injectMainManager(instance);
    }

    public void injectMainManager(SitePresenterImpl instance) {
        // A new provider lookup is made for every instance injected.
        setMainManager(instance, mainManagerProvider.get());
    }

    public static void setMainManager(SitePresenterImpl instance, HomePageRepository proxy) {
        // A plain field write with no null check, so a null repository is stored as is.
        instance.mainManager = proxy;
    }

}
