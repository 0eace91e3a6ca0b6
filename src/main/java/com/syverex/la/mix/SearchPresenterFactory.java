/*
 * Builds a SearchPresenter for Dagger. Each get call creates a new presenter from the current
 * view. It then sets the presenter's SearchService field through the members injector's static
 * helper, because that field is injected after construction rather than passed to the constructor.
 */
package com.syverex.la.mix;

import com.syverex.la.mix.api.SearchService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenterFactory implements Factory<SearchPresenter> {
    private final Provider<SearchContract.SearchView> viewProvider;
    private final Provider<SearchService> managerProvider;

    public SearchPresenterFactory(Provider<SearchContract.SearchView> viewProvider, Provider<SearchService> managerProvider) {
        this.viewProvider = viewProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public SearchPresenter get() {
        return createPresenter();
    }

    public SearchPresenter createPresenter() {
        SearchPresenter searchPresenter = new SearchPresenter(viewProvider.get());
        SearchPresenterMembersInjector.injectManager(searchPresenter, managerProvider.get());
        return searchPresenter;
    }

    /**
     * Static entry point that only wraps the two providers; neither provider is called until get
     * runs.
     */
    public static Factory<SearchPresenter> create(Provider<SearchContract.SearchView> viewProvider, Provider<SearchService> managerProvider) {
        return new SearchPresenterFactory(viewProvider, managerProvider);
    }
}
