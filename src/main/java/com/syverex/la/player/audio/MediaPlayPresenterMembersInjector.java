/*
 * Dagger members injector for MediaPlayPresenter's PlayerPool field. The instance methods read the
 * pool from the provider, and the static method does the plain assignment that the factory also
 * calls directly.
 */
package com.syverex.la.player.audio;

import dagger.MembersInjector;

import javax.inject.Provider;

import la.syverex.player.PlayerPool;

public final class MediaPlayPresenterMembersInjector implements MembersInjector<MediaPlayPresenter> {
    private Provider<PlayerPool> playerProvider;

    public MediaPlayPresenterMembersInjector(Provider<PlayerPool> playerProvider) {
        this.playerProvider = playerProvider;
    }

    @Override
    public void injectMembers(MediaPlayPresenter instance) {
        injectPlayerManager(instance);
    }

    public void injectPlayerManager(MediaPlayPresenter instance) {
        injectPlayerManager(instance, playerProvider.get());
    }

    public static void injectPlayerManager(MediaPlayPresenter instance, PlayerPool playerManager) {
        // Relies on playerManager being package-private and on this class being in the same
        // package.
        instance.playerManager = playerManager;
    }

}
