/*
 * Fills a HotTopicMvpFragment with its fragment injector and its HotTopicPresenter, both read from
 * Providers at injection time. injectMembers hands the fragment injector to the shared base-class
 * helper first and then assigns the presenter, so the base-class part is set before the presenter.
 * Each injectMembers call makes a fresh get() on both providers, so two fragments share a
 * presenter only if that provider returns the same object.
 */
package com.valvotro.opencourse.community.view;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.main.modules.home.circle.HotTopicContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HotTopicMvpFragment_MembersInjector
    implements MembersInjector<HotTopicMvpFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingFragmentInjectorProvider;

  private final Provider<HotTopicContract.HotTopicPresenter> presenterProvider;

  public HotTopicMvpFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<HotTopicContract.HotTopicPresenter> presenterProvider) {
    this.dispatchingFragmentInjectorProvider = dispatchingFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HotTopicMvpFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<HotTopicContract.HotTopicPresenter> presenterProvider) {
    return new HotTopicMvpFragment_MembersInjector(dispatchingFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HotTopicMvpFragment instance) {
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the presenter can be set by itself without the base injector. The value is assigned
   * as given, including null.
   */
  public static void injectPresenter(HotTopicMvpFragment instance, HotTopicContract.HotTopicPresenter presenter) {
    instance.presenter = presenter;
  }
}
