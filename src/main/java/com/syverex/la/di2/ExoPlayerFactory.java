/*
 * Factory for a PlayerFactory built by the static PlayerModule.provideExoPlayer, so it holds no
 * module instance. Each get() supplies the Context from its provider and rejects a null result
 * with NullPointerException.
 */
package com.syverex.la.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import la.syverex.player.PlayerFactory;

public final class ExoPlayerFactory implements Factory<PlayerFactory> {
  private final Provider<Context> contextProvider;

  public ExoPlayerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayerFactory get() {
    return providePlayer();
  }

  public PlayerFactory providePlayer() {
    return Preconditions.checkNotNull(PlayerModule.provideExoPlayer(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayerFactory> create(Provider<Context> contextProvider) {
    return new ExoPlayerFactory(contextProvider);
  }
}
