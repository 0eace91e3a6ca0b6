/*
 * Fills the injectable fields of a CheckupActivity from two providers that are held from
 * construction. injectMembers hands off to injectFields, which asks the fragment-injector provider
 * for the two base-class slots and the presenter provider for the activity's presenter, then
 * writes each value straight into the instance.
 */
package com.syverex.la.main.modules.checkup;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CheckupActivityMembersInjector implements MembersInjector<CheckupActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<CheckupContract.Presenter> checkUpdatePresenterProvider;

  public CheckupActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<CheckupContract.Presenter> checkUpdatePresenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.checkUpdatePresenterProvider = checkUpdatePresenterProvider;
  }

  @Override
  public void injectMembers(CheckupActivity instance) {
    injectFields(instance);
  }

  public void injectFields(CheckupActivity instance) {
    // The provider is asked separately for each of the two base-class slots. Both slots get the
    // same object only if the provider returns a shared instance.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(
        instance, fragmentInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(instance, fragmentInjectorProvider.get());
    setCheckUpdatePresenter(instance, checkUpdatePresenterProvider.get());
  }

  /**
   * A static setter that writes the package-visible field directly, so callers can set the
   * presenter without going through a provider.
   */
  public static void setCheckUpdatePresenter(
      CheckupActivity instance, CheckupContract.Presenter checkUpdatePresenter) {
    instance.checkUpdatePresenter = checkUpdatePresenter;
  }
}
