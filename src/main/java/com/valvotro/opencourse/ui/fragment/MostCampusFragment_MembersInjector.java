/*
 * Fills a MostCampusFragment's injected members from two providers: the base fragment's
 * dispatching injector and a TalkListPresenter. Each injectMembers call asks both providers for a
 * value and writes it into the given instance.
 */
package com.valvotro.opencourse.ui.fragment;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.main.modules.home.circle.TalkListContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MostCampusFragment_MembersInjector implements MembersInjector<MostCampusFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider;

  private final Provider<TalkListContract.TalkListPresenter> presenterProvider;

  public MostCampusFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<TalkListContract.TalkListPresenter> presenterProvider) {
    this.dispatchingFragmentInjectorProvider = dispatchingFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MostCampusFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<TalkListContract.TalkListPresenter> presenterProvider) {
    return new MostCampusFragment_MembersInjector(
        dispatchingFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MostCampusFragment instance) {
    // The base class field is set through its helper before the presenter field is written.
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(
        instance, dispatchingFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so the presenter can be set on its own; it writes the field directly, so presenter must
   * stay visible within this package.
   */
  public static void injectPresenter(
      MostCampusFragment instance, TalkListContract.TalkListPresenter presenter) {
    instance.presenter = presenter;
  }
}
