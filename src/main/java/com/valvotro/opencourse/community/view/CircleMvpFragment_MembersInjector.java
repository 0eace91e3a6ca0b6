/*
 * Fills a CircleMvpFragment with its fragment injector and its presenter, each taken from a
 * Provider when injection runs. injectMembers first passes the fragment injector to the shared
 * base-class helper and then sets the presenter field, so the base part is in place before the
 * presenter arrives. Each call to injectMembers makes a new get() on both providers, so whether
 * fragments share one presenter depends on the provider behind it.
 */
package com.valvotro.opencourse.community.view;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.main.modules.home.circle.HomeContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CircleMvpFragment_MembersInjector
    implements MembersInjector<CircleMvpFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingFragmentInjectorProvider;

  private final Provider<HomeContract.HomePresenter> presenterProvider;

  public CircleMvpFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<HomeContract.HomePresenter> presenterProvider) {
    this.dispatchingFragmentInjectorProvider = dispatchingFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CircleMvpFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<HomeContract.HomePresenter> presenterProvider) {
    return new CircleMvpFragment_MembersInjector(dispatchingFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CircleMvpFragment instance) {
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so a caller can set only the presenter, without touching the base fragment injector. It
   * writes the field directly and does not check for null.
   */
  public static void injectPresenter(CircleMvpFragment instance, HomeContract.HomePresenter presenter) {
    instance.presenter = presenter;
  }
}
