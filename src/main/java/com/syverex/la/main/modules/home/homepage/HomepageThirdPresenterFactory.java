/*
 * Supplies SubjectPresenter instances built around a HomepageContract.HomepageView. After
 * construction the repository field is filled through HomepageThirdMembersInjector. Every get call
 * fetches both dependencies again from their providers.
 */
package com.syverex.la.main.modules.home.homepage;

import com.syverex.la.main.modules.home.HomePageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomepageThirdPresenterFactory implements Factory<SubjectPresenter> {
    private final Provider<HomepageContract.HomepageView> viewProvider;

    private final Provider<HomePageRepository> mainManagerProvider;

    public HomepageThirdPresenterFactory(Provider<HomepageContract.HomepageView> viewProvider, Provider<HomePageRepository> mainManagerProvider) {
        this.viewProvider = viewProvider;
        this.mainManagerProvider = mainManagerProvider;
    }

    @Override
    public SubjectPresenter get() {
        return provideInstance();
    }

    public SubjectPresenter provideInstance() {
        // The view goes into the constructor and the repository is written only afterwards, so the
        // constructor cannot rely on mainManager.
        SubjectPresenter instance = new SubjectPresenter(viewProvider.get());
        HomepageThirdMembersInjector.setMainManager(instance, mainManagerProvider.get());
        return instance;
    }

    /**
     * Holds the providers without resolving them; the view and repository are obtained per get.
     */
    public static Factory<SubjectPresenter> create(Provider<HomepageContract.HomepageView> viewProvider, Provider<HomePageRepository> mainManagerProvider) {
        return new HomepageThirdPresenterFactory(viewProvider, mainManagerProvider);
    }

}
