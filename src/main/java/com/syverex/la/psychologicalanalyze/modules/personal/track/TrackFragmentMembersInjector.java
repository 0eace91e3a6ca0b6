/*
 * Injects an existing track list fragment. injectMembers goes through injectFragment, which first
 * hands the dispatching fragment injector to BaseFragmentMembersInjector's setter and then stores
 * a presenter from the presenter provider in mPresenter. Both providers are asked again on each
 * call. The fragment calls mPresenter from afterViewBind, so this injection has to finish before
 * the view is bound.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.track;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TrackFragmentMembersInjector implements MembersInjector<PsychologicalAnalyzeTrackListFragment> {
  private Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private  Provider<TrackContract.TrackPresenter> presenterProvider;

  public TrackFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<TrackContract.TrackPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PsychologicalAnalyzeTrackListFragment instance) {
    injectFragment(instance);
  }


  public void injectFragment(PsychologicalAnalyzeTrackListFragment instance) {
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PsychologicalAnalyzeTrackListFragment instance, TrackContract.TrackPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
