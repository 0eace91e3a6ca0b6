/*
 * Fills SearchPresenter's injected SearchService field. An injector instance takes one service
 * from its provider per injection, while the static injectManager writes a given service directly,
 * so the factory can use it without building an injector.
 */
package com.syverex.la.mix;

import com.syverex.la.mix.api.SearchService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPresenterMembersInjector implements MembersInjector<SearchPresenter> {
    private Provider<SearchService> managerProvider;

    public SearchPresenterMembersInjector(Provider<SearchService> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public void injectMembers(SearchPresenter searchPresenter) {
        injectSearchPresenter(searchPresenter);
    }

    public void injectSearchPresenter(SearchPresenter searchPresenter) {
        injectManager(searchPresenter, managerProvider.get());
    }

    public static void injectManager(SearchPresenter searchPresenter, SearchService manager) {
        searchPresenter.manager = manager;
    }
}
