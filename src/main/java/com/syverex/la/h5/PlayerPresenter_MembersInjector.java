/*
 * Assigns the PlayerManager field of an existing PlayerPresenter, either from the stored provider
 * through injectMembers or directly through the static setter that the factory calls.
 */
package com.syverex.la.h5;

import com.syverex.la.h5.player.PlayerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerPresenter_MembersInjector implements MembersInjector<PlayerPresenter> {
  private Provider<PlayerManager> playerManagerProvider;

  public PlayerPresenter_MembersInjector(Provider<PlayerManager> playerManagerProvider) {
    this.playerManagerProvider = playerManagerProvider;
  }

  @Override
  public void injectMembers(PlayerPresenter instance) {
    injectPlayerPresenter(instance);
  }

  public void injectPlayerPresenter(PlayerPresenter instance) {
    setPlayerManager(instance, playerManagerProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class has to stay in the presenter's
   * package.
   */
  public static void setPlayerManager(PlayerPresenter instance, PlayerManager playerManager) {
    instance.playerManager = playerManager;
  }
}
