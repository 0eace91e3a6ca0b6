/*
 * Creates a new LivePlayPresenter on each get(). The view from viewProvider goes to the
 * constructor, then the LiveRepository from the second provider is assigned to mLiveManager
 * through LivePlayPresenterMembersInjector.setLiveManager. create is a static shorthand for the
 * constructor, and each call builds a new factory.
 */
package com.syverex.la.livepage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivePlayPresenterFactory

        implements Factory<com.syverex.la.livepage.LivePlayPresenter> {
    private final Provider<LivePlayContract.View2> viewProvider;

    private final Provider<com.syverex.la.livepage.LiveRepository> liveManagerProvider;

    public LivePlayPresenterFactory(
            Provider<LivePlayContract.View2> viewProvider,
            Provider<com.syverex.la.livepage.LiveRepository> liveManagerProvider) {
        this.viewProvider = viewProvider;
        this.liveManagerProvider = liveManagerProvider;
    }

    @Override
    public com.syverex.la.livepage.LivePlayPresenter get() {
        com.syverex.la.livepage.LivePlayPresenter instance =
                new com.syverex.la.livepage.LivePlayPresenter(viewProvider.get());
        // The repository is set after construction, so mLiveManager is null inside the constructor
        // and is only usable once get() has returned.
        com.syverex.la.livepage.LivePlayPresenterMembersInjector.setLiveManager(instance, liveManagerProvider
                .get());
        return instance;
    }

    public static Factory<com.syverex.la.livepage.LivePlayPresenter> create(
            Provider<LivePlayContract.View2> viewProvider,
            Provider<com.syverex.la.livepage.LiveRepository> liveManagerProvider) {
        return new com.syverex.la.livepage.LivePlayPresenterFactory(viewProvider, liveManagerProvider);
    }
}
