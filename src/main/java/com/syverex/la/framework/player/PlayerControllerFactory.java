/*
 * Factory that builds a new PlayerController on every get() and sets its playerManager field from
 * the provider through the members injector's static helper. create() wraps a provider in a new
 * factory.
 */
package com.syverex.la.framework.player;

import dagger.internal.Factory;

import javax.inject.Provider;

import la.syverex.player.PlayerPool;

public final class PlayerControllerFactory implements Factory<PlayerController> {
  private final Provider<PlayerPool> playerManagerProvider;

  public PlayerControllerFactory(Provider<PlayerPool> playerManagerProvider) {
    this.playerManagerProvider = playerManagerProvider;
  }

  @Override
  public PlayerController get() {
    return newInstance();
  }

  public PlayerController newInstance() {
    PlayerController instance = new PlayerController();
    PlayerControllerMembersInjector.injectPlayerManager(instance, playerManagerProvider.get());
    return instance;
  }

  public static Factory<PlayerController> create(Provider<PlayerPool> playerManagerProvider) {
    return new PlayerControllerFactory(playerManagerProvider);
  }
}
