/*
 * Factory for PlayerPool. Each get() resolves the whole Set<PlayerFactory> from its provider and
 * passes it to the static PlayerModule.providePlayerManager, so no module instance is held. A null
 * pool throws NullPointerException.
 */
package com.syverex.la.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import la.syverex.player.PlayerFactory;
import la.syverex.player.PlayerPool;

public final class PlayerManagerFactory implements Factory<PlayerPool> {
  private final Provider<Set<PlayerFactory>> playersProvider;

  public PlayerManagerFactory(Provider<Set<PlayerFactory>> playersProvider) {
    this.playersProvider = playersProvider;
  }

  @Override
  public PlayerPool get() {
    return providePlayerManager();
  }

  /**
   * The set is fetched per call, so the pool sees whatever player factories the set provider
   * supplies at that moment.
   */
  public PlayerPool providePlayerManager() {
    return Preconditions.checkNotNull(PlayerModule.providePlayerManager(playersProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayerPool> create(Provider<Set<PlayerFactory>> playersProvider) {
    return new PlayerManagerFactory(playersProvider);
  }
}
