/*
 * Fills LecturePlayerActivity's injected members: first the dispatching fragment injector, through
 * the base-class setters, then the presenter field. Each Provider is asked at injection time, so
 * the providers' own scoping decides whether instances are shared.
 */
package com.syverex.la.lecture.modules.player;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LecturePlayerActivityMembersInjector implements MembersInjector<LecturePlayerActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private Provider<PlayerContract.PlayerTask> presenterProvider;

  public LecturePlayerActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<PlayerContract.PlayerTask> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LecturePlayerActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(LecturePlayerActivity instance) {
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,fragmentInjectorProvider.get());
    // The fragment provider is queried twice, once for each base-class setter, before the
    // presenter is assigned.
    BaseViewInjector.setDispatchingInjector(instance,fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the presenter can be set without building an injector.
   */
  public static void injectPresenter(LecturePlayerActivity instance, PlayerContract.PlayerTask presenter) {
    instance.presenter = presenter;
  }
}
