/*
 * Injects ChooseAccountActivity with the base activity's fragment dispatching injector and the
 * find-password presenter. The presenter must be in place before any click, since both button and
 * row handlers call mPresenter without a null check. Each injection asks both providers again.
 */
package com.syverex.la.main.modules.findpassword;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ChooseAccountActivityMembersInjector
    implements MembersInjector<ChooseAccountActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<FindPasswordContract.FindPasswordPresenter> presenterProvider;

  public ChooseAccountActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<FindPasswordContract.FindPasswordPresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChooseAccountActivity instance) {
    injectFields(instance);
  }

  public void injectFields(ChooseAccountActivity instance) {
    BaseActivityMembersInjector.setDispatchingFragmentInjector(
        instance, fragmentInjectorProvider.get());
    setPresenter(instance, presenterProvider.get());
  }

  /**
   * A static setter that writes the package-visible mPresenter field directly, usable without a
   * provider.
   */
  public static void setPresenter(
      ChooseAccountActivity instance, FindPasswordContract.FindPasswordPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
