/*
 * Fills the injected fields of a MediaPlayFragment from three providers: the child fragment
 * injector, a string-keyed map of presenter providers, and the player pool. injectMembers casts
 * its argument and delegates to inject, which sets the fields in that order.
 */
package com.syverex.la.allaboutplay.mediaplay;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

import javax.inject.Provider;

import la.syverex.player.PlayerPool;

public final class MediaPlayFragmentInjector implements MembersInjector {
  private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;
  private Provider<Map<String, Provider<MediaPlayContract.MediaPlayPresenter>>> presenterProviders;
  private Provider<PlayerPool> playerManagerProvider;

  public MediaPlayFragmentInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<Map<String, Provider<MediaPlayContract.MediaPlayPresenter>>> presenterProviders,
      Provider<PlayerPool> playerManagerProvider) {
    this.childFragmentInjector = childFragmentInjector;
    this.presenterProviders = presenterProviders;
    this.playerManagerProvider = playerManagerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    inject((MediaPlayFragment) instance);
  }

  /**
   * Each provider's get() is called on every injection, so a provider that hands out new objects
   * gives each fragment instance its own.
   */
  public void inject(MediaPlayFragment instance) {
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, childFragmentInjector.get());
    injectPresenterMap(instance, presenterProviders.get());
    injectPlayerManager(instance, playerManagerProvider.get());
  }

  /**
   * Assigns the fragment's field directly, so that field must stay visible to this package. The
   * map reference is stored as passed in.
   */
  public static void injectPresenterMap(MediaPlayFragment instance, Map<String, Provider<MediaPlayContract.MediaPlayPresenter>> presenterMap) {
    instance.mPresenterMap = presenterMap;
  }

  public static void injectPlayerManager(MediaPlayFragment instance, PlayerPool playerManager) {
    instance.mPlayerManager = playerManager;
  }
}
