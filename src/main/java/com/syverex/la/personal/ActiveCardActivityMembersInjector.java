/*
 * Supplies an ActiveCardActivity with its collaborators through Dagger. injectMembers hands off to
 * injectFields, which passes a fragment injector to two base-class setters and then assigns the
 * presenter. Each provider is asked for a value at injection time, so what the activity receives
 * depends on how those providers are scoped.
 */
package com.syverex.la.personal;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ActiveCardActivityMembersInjector implements MembersInjector<ActiveCardActivity> {
  private Provider<CardActivateContract.Presenter> presenterProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public ActiveCardActivityMembersInjector(
      Provider<CardActivateContract.Presenter> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.presenterProvider = presenterProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  @Override
  public void injectMembers(ActiveCardActivity instance) {
    injectFields(instance);
  }

  /**
   * The base-class setters run first, so the activity's own presenter field is the last thing set.
   */
  public void injectFields(ActiveCardActivity instance) {
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ActiveCardActivity instance, CardActivateContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
