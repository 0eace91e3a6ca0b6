/*
 * Assigns a HomePageRepository to SubjectPresenter.mainManager after construction. Injection and
 * the factory both route through the static setter below.
 */
package com.syverex.la.main.modules.home.homepage;

import com.syverex.la.main.modules.home.HomePageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomepageThirdMembersInjector implements MembersInjector<SubjectPresenter> {

    private Provider<HomePageRepository> mainManagerProvider;

    public HomepageThirdMembersInjector(Provider<HomePageRepository> mainManagerProvider) {
        this.mainManagerProvider = mainManagerProvider;
    }

    @Override
    public void injectMembers(SubjectPresenter instance) {
        injectMainManager(instance);
    }

    public void injectMainManager(SubjectPresenter instance) {
        // Each injection pulls a repository from the provider at that moment.
        setMainManager(instance, mainManagerProvider.get());
    }

    public static void setMainManager(SubjectPresenter instance, HomePageRepository proxy) {
        instance.mainManager = proxy;
    }

}
