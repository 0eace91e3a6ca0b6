/*
 * Injects a SubjectMapFragment with two things: the base fragment's dispatching injector, through
 * BaseFragmentMembersInjector, and a presenter from the provider, set directly on the fragment's
 * presenter field.
 */
package com.syverex.la.study.modules.growmap;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SubjectMapFragmentMembersInjector
    implements MembersInjector<SubjectMapFragment> {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private Provider<GrowMapContract.Presenter> presenterProvider;

  public SubjectMapFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<GrowMapContract.Presenter> presenterProvider) {
    this.fragmentInjector = fragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SubjectMapFragment instance) {
    // The base-class member is set first, then the presenter; each value is taken from its
    // provider at this call.
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so other injection code can set the presenter without holding provider instances.
   */
  public static void injectPresenter(SubjectMapFragment instance, GrowMapContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
