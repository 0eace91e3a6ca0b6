/*
 * Dagger members injector for the login-name screen: injectMembers first sets the base class's
 * fragment injector and then the presenter field, each taken from its provider at the moment of
 * injection.
 */
package com.syverex.la.center.modules.account.loginName;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ModifyLoginNameActivity_MembersInjector implements MembersInjector<ModifyLoginNameActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<LoginNameContract.Presenter> presenterProvider;

  public ModifyLoginNameActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<LoginNameContract.Presenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ModifyLoginNameActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(ModifyLoginNameActivity modifyLoginNameActivity) {
    // Both providers are read again on every injection call, so each injected activity gets its
    // own get() results.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(modifyLoginNameActivity, fragmentInjectorProvider.get());
    injectPresenter(modifyLoginNameActivity, presenterProvider.get());
  }

  /**
   * Static so that a caller already holding a presenter can assign the field without going through
   * the providers.
   */
  public static void injectPresenter(ModifyLoginNameActivity instance, LoginNameContract.Presenter presenter) {
    instance.mPresenter = presenter;
  }
}
