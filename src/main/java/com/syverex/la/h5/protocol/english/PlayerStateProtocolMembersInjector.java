/*
 * Dagger members injector that fills PlayerStateProtocol's player manager field from a provider.
 */
package com.syverex.la.h5.protocol.english;

import com.syverex.la.h5.player.PlayerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerStateProtocolMembersInjector implements MembersInjector {
  private Provider<PlayerManager> playerManagerProvider;

  public PlayerStateProtocolMembersInjector(Provider<PlayerManager> playerManagerProvider) {
    this.playerManagerProvider = playerManagerProvider;
  }

  @Override
  public void injectMembers(Object instanceIn) {
    // Casts to PlayerStateProtocol, so another type throws ClassCastException; each call takes the
    // provider's current value.
    PlayerStateProtocol instance = (PlayerStateProtocol) instanceIn;
    injectPlayerManager(instance, playerManagerProvider.get());
  }

  /**
   * Typed form of injectMembers, with no cast.
   */
  public void injectFields(PlayerStateProtocol instance) {
    injectPlayerManager(instance, playerManagerProvider.get());
  }

  /**
   * Assigns the field directly and can be called without a provider.
   */
  public static void injectPlayerManager(PlayerStateProtocol instance, PlayerManager playerManager) {
    instance.playerManager = playerManager;
  }
}
