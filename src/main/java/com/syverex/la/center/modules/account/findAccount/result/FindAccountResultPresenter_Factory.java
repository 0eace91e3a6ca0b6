/*
 * Dagger factory for FindAccountResultPresenter. get builds a new presenter from the view provider
 * on each call. No field injection is needed, because the presenter has no @Inject fields.
 */
package com.syverex.la.center.modules.account.findAccount.result;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindAccountResultPresenter_Factory implements Factory<FindAccountResultPresenter> {
    private final Provider<FindAccountResultContract.View2> viewProvider;

    public FindAccountResultPresenter_Factory(Provider<FindAccountResultContract.View2> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public FindAccountResultPresenter get() {
        return new FindAccountResultPresenter(viewProvider.get());
    }

    public static Factory<FindAccountResultPresenter> create(Provider<FindAccountResultContract.View2> viewProvider) {
        return new FindAccountResultPresenter_Factory(viewProvider);
    }
}
