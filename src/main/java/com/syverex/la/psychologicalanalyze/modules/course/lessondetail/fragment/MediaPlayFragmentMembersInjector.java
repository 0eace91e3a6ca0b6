/*
 * Fills the fields of a PsychoMediaPlayFragment in a fixed order. The fragment dispatcher goes
 * through the base fragment setter first. Next, MediaPlayFragmentInjector's helpers set the
 * string-keyed map of media-play presenters and the PlayerPool. The training video presenter is
 * set last, through setPresenter. Each dependency is pulled from its provider at injection time.
 * The constructor takes the map provider before the pool provider, while the fields are declared
 * the other way round, so callers must pass arguments in constructor order.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment;

import android.support.v4.app.Fragment;

import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayFragmentInjector;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayContract;
import com.syverex.la.framework.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

import javax.inject.Provider;

import la.syverex.player.PlayerPool;

public final class MediaPlayFragmentMembersInjector implements MembersInjector<PsychoMediaPlayFragment> {
  private Provider<DispatchingAndroidInjector<Fragment>> androidInjector;
  private Provider<PlayerPool> playerProvider;
  /**
   * Provider of a map whose values are themselves providers, so the fragment obtains each
   * presenter only when it calls get on that entry.
   */
  private Provider<Map<String, Provider<MediaPlayContract.MediaPlayPresenter>>> playersProvider;
  private Provider<PsyTrainingVideoPlayContract.Presenter> presenterProvider;

  public MediaPlayFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjector,
      Provider<Map<String, Provider<MediaPlayContract.MediaPlayPresenter>>> playersProvider,
      Provider<PlayerPool> playerProvider,
      Provider<PsyTrainingVideoPlayContract.Presenter> presenterProvider) {
    this.androidInjector = androidInjector;
    this.playersProvider = playersProvider;
    this.playerProvider = playerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PsychoMediaPlayFragment instance) {
    injectMediaPlayFragment(instance);
  }

  public void injectMediaPlayFragment(PsychoMediaPlayFragment psychoMediaPlayFragment) {
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(psychoMediaPlayFragment, androidInjector.get());
    // The map and the pool are written by MediaPlayFragmentInjector's static helpers, not by
    // setters of this class.
    MediaPlayFragmentInjector.injectPresenterMap(psychoMediaPlayFragment, playersProvider.get());
    MediaPlayFragmentInjector.injectPlayerManager(psychoMediaPlayFragment, playerProvider.get());
    setPresenter(psychoMediaPlayFragment, presenterProvider.get());
  }

  public static void setPresenter(PsychoMediaPlayFragment instance,
      PsyTrainingVideoPlayContract.Presenter presenter) {
    // Writes mPresenter, the one field this class sets itself, replacing any earlier value.
    instance.mPresenter = presenter;
  }
}
