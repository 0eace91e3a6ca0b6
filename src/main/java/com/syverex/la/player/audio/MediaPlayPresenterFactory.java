/*
 * Dagger factory that constructs a MediaPlayPresenter with its control view and then assigns its
 * PlayerPool field through the members injector. Every get() call returns a new presenter.
 */
package com.syverex.la.player.audio;

import dagger.internal.Factory;

import javax.inject.Provider;

import la.syverex.player.PlayerPool;

public final class MediaPlayPresenterFactory implements Factory<MediaPlayPresenter> {
  private final Provider<AudioPlayerContract.PlayerControlView> dataViewProvider;
  private final Provider<PlayerPool> playerProvider;

  public MediaPlayPresenterFactory(Provider<AudioPlayerContract.PlayerControlView> dataViewProvider, Provider<PlayerPool> playerProvider) {
    this.dataViewProvider = dataViewProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public MediaPlayPresenter get() {
    MediaPlayPresenter instance = new MediaPlayPresenter(dataViewProvider.get());
    // The pool is set after construction, so the presenter's constructor cannot use playerManager.
    MediaPlayPresenterMembersInjector.injectPlayerManager(instance, playerProvider.get());
    return instance;
  }

  public static Factory<MediaPlayPresenter> create(Provider<AudioPlayerContract.PlayerControlView> dataViewProvider, Provider<PlayerPool> playerProvider) {
    return new MediaPlayPresenterFactory(dataViewProvider, playerProvider);
  }
}
