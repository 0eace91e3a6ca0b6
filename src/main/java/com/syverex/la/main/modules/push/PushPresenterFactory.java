/*
 * Dagger factory that builds a PushPresenterImpl around the provided view. get and
 * providePresenter both create a new presenter on each call, with no caching or null check.
 */
package com.syverex.la.main.modules.push;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PushPresenterFactory implements Factory<PushPresenterImpl> {
    private final Provider<PushContract.PushView> viewProvider;

    public PushPresenterFactory(Provider<PushContract.PushView> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public PushPresenterImpl get() {
        return providePresenter();
    }

    public PushPresenterImpl providePresenter() {
        // The view is fetched from its provider again for each new presenter.
        return new PushPresenterImpl(viewProvider.get());
    }

    public static Factory<PushPresenterImpl> create(Provider<PushContract.PushView> viewProvider) {
        return new PushPresenterFactory(viewProvider);
    }
}
