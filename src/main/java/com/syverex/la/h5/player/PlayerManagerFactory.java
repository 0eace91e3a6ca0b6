/*
 * Dagger factory that builds a new PlayerManager on each get, taking a PlayerPool from the
 * provider at that moment; create wraps a provider in a new factory.
 */
package com.syverex.la.h5.player;

import dagger.internal.Factory;

import javax.inject.Provider;

import la.syverex.player.PlayerPool;

public final class PlayerManagerFactory implements Factory<PlayerManager> {
  private final Provider<PlayerPool> playerProvider;

  public PlayerManagerFactory(Provider<PlayerPool> playerProvider) {
    this.playerProvider = playerProvider;
  }

  @Override
  public PlayerManager get() {
    return new PlayerManager(playerProvider.get());
  }

  public static Factory<PlayerManager> create(Provider<PlayerPool> playerProvider) {
    return new PlayerManagerFactory(playerProvider);
  }
}
