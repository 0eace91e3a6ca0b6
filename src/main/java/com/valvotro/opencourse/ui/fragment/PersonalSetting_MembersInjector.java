/*
 * Dagger members injector for PersonalSetting. It holds two providers and, in injectMembers, sets
 * the base fragment's dispatching injector before assigning presenter.
 */
package com.valvotro.opencourse.ui.fragment;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.main.modules.logout.LogoutContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Each injectMembers call asks both providers for a value at that moment, so their scoping decides
 * whether instances are shared.
 */
public final class PersonalSetting_MembersInjector implements MembersInjector<PersonalSetting> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider;

  private final Provider<LogoutContract.Presenter> presenterProvider;

  public PersonalSetting_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<LogoutContract.Presenter> presenterProvider) {
    this.dispatchingFragmentInjectorProvider = dispatchingFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonalSetting> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<LogoutContract.Presenter> presenterProvider) {
    return new PersonalSetting_MembersInjector(
        dispatchingFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PersonalSetting instance) {
    // Base class members are injected first through the shared base helper, then this class's own
    // field.
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(
        instance, dispatchingFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so it can be called for the presenter field alone; it writes the package-private field
   * directly.
   */
  public static void injectPresenter(
      PersonalSetting instance, LogoutContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
