/*
 * Dagger members injector for the condition activity. It holds providers for the fragment
 * dispatching injector and the presenter, and injectMembers writes their values into the activity.
 * The dispatching injector is passed to both base-class setters before the presenter field is set.
 */
package com.syverex.la.center.modules.account.findAccount.condition;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FindAccountConditionActivity_MembersInjector implements MembersInjector<FindAccountConditionActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider;

  private Provider<FindAccountConditionContract.Presenter> presenterProvider;

  public FindAccountConditionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<FindAccountConditionContract.Presenter> presenterProvider) {
    this.dispatchingFragmentInjectorProvider = dispatchingFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FindAccountConditionActivity instance) {
    injectFields(instance);
  }

  public void injectFields(FindAccountConditionActivity instance) {
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(instance, dispatchingFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Because it is static, it can set the presenter without a provider instance; it writes the
   * package-private mPresenter field, so this class must stay in the activity's package.
   */
  public static void injectPresenter(FindAccountConditionActivity instance,
      FindAccountConditionContract.Presenter presenter) {
    instance.mPresenter = presenter;
  }
}
