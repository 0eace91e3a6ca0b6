/*
 * Fills a LiveFragment's injected state from two providers. create wraps the providers in a new
 * injector. Each injectMembers call takes one value from each provider. The dispatching fragment
 * injector is handed to BaseFragmentMembersInjector, and the presenter is written straight onto
 * the fragment.
 */
package com.valvotro.opencourse.live;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.main.modules.home.live.HomeContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LiveFragment_MembersInjector implements MembersInjector<LiveFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingFragmentInjectorProvider;

  private final Provider<HomeContract.HomePresenter> presenterProvider;

  public LiveFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<HomeContract.HomePresenter> presenterProvider) {
    this.dispatchingFragmentInjectorProvider = dispatchingFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<HomeContract.HomePresenter> presenterProvider) {
    return new LiveFragment_MembersInjector(dispatchingFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LiveFragment instance) {
    // The base-class injector is set before the presenter, so base-class state is filled first on
    // every call.
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(
        instance, dispatchingFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the assignment works without an injector instance. LiveFragment's presenter field
   * must be visible to this package, so it cannot be private.
   */
  public static void injectPresenter(
      LiveFragment instance, HomeContract.HomePresenter presenter) {
    instance.presenter = presenter;
  }
}
