/*
 * Dagger members injector for the password screen. It passes the fragment injector provider's
 * value to both the base activity and BaseViewInjector, and then sets the presenter field.
 */
package com.syverex.la.center.modules.account.loginPwd;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ModifyLoginPwdActivity_MembersInjector implements MembersInjector<ModifyLoginPwdActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<LoginPwdContract.Presenter> presenterProvider;

  public ModifyLoginPwdActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<LoginPwdContract.Presenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ModifyLoginPwdActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(ModifyLoginPwdActivity modifyLoginPwdActivity) {
    BaseActivityMembersInjector.setDispatchingFragmentInjector(modifyLoginPwdActivity, fragmentInjectorProvider.get());
    // The provider is read a second time here, so this call gets its own get() result rather than
    // reusing the value from the line above.
    BaseViewInjector.setDispatchingInjector(modifyLoginPwdActivity, fragmentInjectorProvider.get());
    injectPresenter(modifyLoginPwdActivity, presenterProvider.get());
  }

  /**
   * Static assignment that works without the providers.
   */
  public static void injectPresenter(ModifyLoginPwdActivity instance, LoginPwdContract.Presenter presenter) {
    instance.mPresenter = presenter;
  }
}
