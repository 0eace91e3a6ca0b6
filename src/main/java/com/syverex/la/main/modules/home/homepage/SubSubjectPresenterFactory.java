/*
 * Builds SubSubjectPresenter objects from a HomepageContract2.HomepageView provider and a
 * repository provider. Each get constructs with the view, then writes mainManager through
 * SubSubjectPresenterMembersInjector's static setter, so the field is set before the instance is
 * handed out.
 */
package com.syverex.la.main.modules.home.homepage;

import com.syverex.la.main.modules.home.HomePageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubSubjectPresenterFactory implements Factory<SubSubjectPresenter> {
    private final Provider<HomepageContract2.HomepageView> viewProvider;

    private final Provider<HomePageRepository> mainManagerProvider;

    public SubSubjectPresenterFactory(Provider<HomepageContract2.HomepageView> viewProvider, Provider<HomePageRepository> mainManagerProvider) {
        this.viewProvider = viewProvider;
        this.mainManagerProvider = mainManagerProvider;
    }

    @Override
    public SubSubjectPresenter get() {
        return provideInstance();
    }

    public SubSubjectPresenter provideInstance() {
        // The repository is not available during construction; it is assigned on the next line.
        SubSubjectPresenter instance = new SubSubjectPresenter(viewProvider.get());
        SubSubjectPresenterMembersInjector.setMainManager(instance, mainManagerProvider.get());
        return instance;
    }

    /**
     * Captures the providers only; no view or repository is fetched until get runs.
     */
    public static Factory<SubSubjectPresenter> create(Provider<HomepageContract2.HomepageView> viewProvider, Provider<HomePageRepository> mainManagerProvider) {
        return new SubSubjectPresenterFactory(viewProvider, mainManagerProvider);
    }

}
