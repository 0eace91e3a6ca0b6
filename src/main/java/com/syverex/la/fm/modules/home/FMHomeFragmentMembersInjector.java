/*
 * Fills the two injected members of an FMHomeFragment. The dispatching injector is set first
 * through BaseFragmentMembersInjector, and the presenter second. Every injection calls get once on
 * each provider.
 */
package com.syverex.la.fm.modules.home;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the FM home fragment's dispatching injector, then its presenter. injectMembers casts, so
 * only FMHomeFragment is accepted.
 */
public final class FMHomeFragmentMembersInjector implements MembersInjector {
  private Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjector;

  private Provider<HomeContract.HomePresenter> presenterProvider;

  /**
   * Leaves both providers unset; injectMembers and injectFields need the two-provider constructor.
   */
  public FMHomeFragmentMembersInjector() {}

  public FMHomeFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjector,
      Provider<HomeContract.HomePresenter> presenterProvider) {
    this.dispatchingInjector = dispatchingInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((FMHomeFragment) instance);
  }

  public void injectFields(FMHomeFragment instance) {
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, dispatchingInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static and provider-free, so a presenter already in hand can be set on the fragment directly.
   */
  public static void injectPresenter(FMHomeFragment instance, HomeContract.HomePresenter presenter) {
    instance.presenter = presenter;
  }
}
