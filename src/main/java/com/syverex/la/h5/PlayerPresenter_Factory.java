/*
 * Builds PlayerPresenter instances for Dagger in two steps: construct one with the view from the
 * first provider, then set its player manager field from the second. Both get() and
 * createInstance() return a fully injected presenter, while newInstance() alone does not set the
 * player manager.
 */
package com.syverex.la.h5;

import com.syverex.la.h5.player.PlayerManager;
import com.syverex.la.kernal.mvp.EmptyView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerPresenter_Factory implements Factory<PlayerPresenter> {
  private Provider<EmptyView> viewProvider;

  private Provider<PlayerManager> playerManagerProvider;

  public PlayerPresenter_Factory(
      Provider<EmptyView> viewProvider,
      Provider<PlayerManager> playerManagerProvider) {
    this.viewProvider = viewProvider;
    this.playerManagerProvider = playerManagerProvider;
  }

  @Override
  public PlayerPresenter get() {
    return createInstance();
  }

  public PlayerPresenter createInstance() {
    PlayerPresenter instance = newInstance(viewProvider.get());
    // This must run after construction; without it playerManager stays null and onPause would
    // throw on its first call.
    PlayerPresenter_MembersInjector.setPlayerManager(instance, playerManagerProvider.get());
    return instance;
  }

  public static PlayerPresenter newInstance(EmptyView view) {
    return new PlayerPresenter(view);
  }
}
