/*
 * Produces TermPresenterImpl objects. Each get takes a TermView from its provider for the
 * constructor and then sets mainManager via HomepageSecondMembersInjector. The factory keeps no
 * state beyond the two providers, so every get yields a separate presenter.
 */
package com.syverex.la.main.modules.home.homepage;

import com.syverex.la.main.modules.home.HomePageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomepageSecondPresenterFactory implements Factory<TermPresenterImpl> {
    private final Provider<TermContract.TermView> viewProvider;

    private final Provider<HomePageRepository> mainManagerProvider;

    public HomepageSecondPresenterFactory(Provider<TermContract.TermView> viewProvider, Provider<HomePageRepository> mainManagerProvider) {
        this.viewProvider = viewProvider;
        this.mainManagerProvider = mainManagerProvider;
    }

    @Override
    public TermPresenterImpl get() {
        return provideInstance();
    }

    public TermPresenterImpl provideInstance() {
        // Constructing first is required because the field setter needs an existing instance.
        TermPresenterImpl instance = new TermPresenterImpl(viewProvider.get());
        HomepageSecondMembersInjector.setMainManager(instance, mainManagerProvider.get());
        return instance;
    }

    /**
     * Static creation point that only captures the providers; resolution happens later in get.
     */
    public static Factory<TermPresenterImpl> create(Provider<TermContract.TermView> viewProvider, Provider<HomePageRepository> mainManagerProvider) {
        return new HomepageSecondPresenterFactory(viewProvider, mainManagerProvider);
    }

}
