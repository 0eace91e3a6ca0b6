/*
 * Assigns mLiveManager on a LivePlayPresenter that already exists. injectMembers takes a fresh
 * value from the provider on each call. The static setLiveManager does the plain assignment and is
 * shared with LivePlayPresenterFactory, so both paths set the field the same way. Its parameter is
 * typed, so a wrong type fails at compile time.
 */
package com.syverex.la.livepage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivePlayPresenterMembersInjector
        implements MembersInjector<com.syverex.la.livepage.LivePlayPresenter> {
    private Provider<com.syverex.la.livepage.LiveRepository> liveManagerProvider;

    public LivePlayPresenterMembersInjector(
            Provider<com.syverex.la.livepage.LiveRepository> liveManagerProvider) {
        this.liveManagerProvider = liveManagerProvider;
    }

    public static MembersInjector<com.syverex.la.livepage.LivePlayPresenter> create(
            Provider<com.syverex.la.livepage.LiveRepository> liveManagerProvider) {
        return new LivePlayPresenterMembersInjector(liveManagerProvider);
    }

    @Override
    public void injectMembers(com.syverex.la.livepage.LivePlayPresenter instance) {
        setLiveManager(instance, liveManagerProvider.get());
    }

    public static void setLiveManager(
            com.syverex.la.livepage.LivePlayPresenter instance, com.syverex.la.livepage.LiveRepository
            liveManager) {
        instance.mLiveManager = liveManager;
    }
}
