/*
 * Members injector that fills PlayerController's package-private playerManager field.
 * injectMembers and inject fetch a pool from the provider on each call, while the static
 * injectPlayerManager assigns a given pool directly.
 */
package com.syverex.la.framework.player;

import dagger.MembersInjector;

import javax.inject.Provider;

import la.syverex.player.PlayerPool;

public final class PlayerControllerMembersInjector implements MembersInjector<PlayerController> {
  private Provider<PlayerPool> playerManagerProvider;

  public PlayerControllerMembersInjector(Provider<PlayerPool> playerManagerProvider) {
    this.playerManagerProvider = playerManagerProvider;
  }

  @Override
  public void injectMembers(PlayerController instance) {
    inject(instance);
  }
  
  public void inject(PlayerController instance) {
    injectPlayerManager(instance, playerManagerProvider.get());
  }
  
  public static void injectPlayerManager(PlayerController instance, PlayerPool playerManager) {
    instance.playerManager = playerManager;
  }
}
