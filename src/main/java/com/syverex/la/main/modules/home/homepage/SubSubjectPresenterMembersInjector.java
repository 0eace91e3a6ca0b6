/*
 * Writes a HomePageRepository into SubSubjectPresenter.mainManager once the presenter already
 * exists. The static setter is reused by SubSubjectPresenterFactory during construction.
 */
package com.syverex.la.main.modules.home.homepage;

import com.syverex.la.main.modules.home.HomePageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubSubjectPresenterMembersInjector implements MembersInjector<SubSubjectPresenter> {

    private Provider<HomePageRepository> mainManagerProvider;

    public SubSubjectPresenterMembersInjector(Provider<HomePageRepository> mainManagerProvider) {
        this.mainManagerProvider = mainManagerProvider;
    }

    @Override
    public void injectMembers(SubSubjectPresenter instance) {
        injectMainManager(instance);
    }

    public void injectMainManager(SubSubjectPresenter instance) {
        // The provider is consulted anew for each instance passed in.
        setMainManager(instance, mainManagerProvider.get());
    }

    public static void setMainManager(SubSubjectPresenter instance, HomePageRepository proxy) {
        instance.mainManager = proxy;
    }

}
