/*
 * Fills the fragment's dependencies from four providers, each resolved once per injection. The
 * dispatching fragment injector is set first, then the media-play presenter map and the player
 * pool through the shared media-play helper. The psychology presenter is assigned last, directly.
 */
package com.syverex.la.allaboutplay.psytrainingdetail;

import android.support.v4.app.Fragment;

import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayFragmentInjector;
import com.syverex.la.framework.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

import javax.inject.Provider;

import la.syverex.player.PlayerPool;

public final class PsyTrainingVideoPlayFragment_MembersInjector implements MembersInjector<PsyTrainingVideoPlayFragment> {
  private Provider<PsyTrainingVideoPlayContract.Presenter> presenterProvider;
  private Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;
  private Provider<Map<String, Provider<MediaPlayContract.MediaPlayPresenter>>> playerProviders;
  private Provider<PlayerPool> playerProvider;

  public PsyTrainingVideoPlayFragment_MembersInjector(
      Provider<PsyTrainingVideoPlayContract.Presenter> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<Map<String, Provider<MediaPlayContract.MediaPlayPresenter>>> playerProviders,
      Provider<PlayerPool> playerProvider) {
    this.presenterProvider = presenterProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.playerProviders = playerProviders;
    this.playerProvider = playerProvider;
  }

  @Override
  public void injectMembers(PsyTrainingVideoPlayFragment instance) {
    injectFragment(instance);
  }

  /**
   * Each provider's get() is called exactly once here, in this order.
   */
  public void injectFragment(PsyTrainingVideoPlayFragment instance) {
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, androidInjectorProvider.get());
    MediaPlayFragmentInjector.injectPresenterMap(instance, playerProviders.get());
    MediaPlayFragmentInjector.injectPlayerManager(instance, playerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly; being static, it lets a caller set only the presenter without
   * building a full injector.
   */
  public static void injectPresenter(PsyTrainingVideoPlayFragment instance, PsyTrainingVideoPlayContract.Presenter presenter) {
    instance.mPresenter = presenter;
  }
}
