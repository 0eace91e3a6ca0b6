/*
 * Injects a HomePageRepository into the mainManager field of a TermPresenterImpl. The static
 * setter is the single place that writes the field, for both this injector and the matching
 * factory.
 */
package com.syverex.la.main.modules.home.homepage;

import com.syverex.la.main.modules.home.HomePageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomepageSecondMembersInjector implements MembersInjector<TermPresenterImpl> {

    private Provider<HomePageRepository> mainManagerProvider;

    public HomepageSecondMembersInjector(Provider<HomePageRepository> mainManagerProvider) {
        this.mainManagerProvider = mainManagerProvider;
    }

    @Override
    public void injectMembers(TermPresenterImpl instance) {
        injectMainManager(instance);
    }

    public void injectMainManager(TermPresenterImpl instance) {
        // The repository is fetched from the provider on every call, not cached in this injector.
        setMainManager(instance, mainManagerProvider.get());
    }

    public static void setMainManager(TermPresenterImpl instance, HomePageRepository proxy) {
        instance.mainManager = proxy;
    }

}
