/*
 * Factory for a PlayerFactory built by the static PlayerModule.provideArcPlayer from a Context and
 * three Strings. It stores four providers and resolves them all on each get(), and
 * Preconditions.checkNotNull rejects a null player with NullPointerException.
 */
package com.syverex.la.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import la.syverex.player.PlayerFactory;

public final class PlayerConfigFactory implements Factory<PlayerFactory> {
  private final Provider<Context> contextProvider;

  /**
   * The three String providers share one type, so only their constructor position tells them
   * apart.
   */
  private final Provider<String> appIdProvider;

  private final Provider<String> appKeyProvider;

  private final Provider<String> serverUrlProvider;

  public PlayerConfigFactory(Provider<Context> contextProvider, Provider<String> appIdProvider, Provider<String> appKeyProvider, Provider<String> serverUrlProvider) {
    this.contextProvider = contextProvider;
    this.appIdProvider = appIdProvider;
    this.appKeyProvider = appKeyProvider;
    this.serverUrlProvider = serverUrlProvider;
  }

  @Override
  public PlayerFactory get() {
    return providePlayerConfig();
  }

  public PlayerFactory providePlayerConfig() {
    // Arguments follow the order appId, appKey, serverUrl. Swapping two of the String providers
    // would compile and silently pass the wrong value.
    return Preconditions.checkNotNull(PlayerModule.provideArcPlayer(contextProvider.get(), appIdProvider.get(), appKeyProvider.get(), serverUrlProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayerFactory> create(Provider<Context> contextProvider, Provider<String> appIdProvider, Provider<String> appKeyProvider, Provider<String> serverUrlProvider) {
    return new PlayerConfigFactory(contextProvider, appIdProvider, appKeyProvider, serverUrlProvider);
  }
}
