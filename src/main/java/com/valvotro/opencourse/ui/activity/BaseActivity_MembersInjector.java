/*
 * Dagger members injector for BaseActivity. create and the constructor wrap a provider of
 * DispatchingAndroidInjector<Fragment>. injectMembers hands that injector to two static framework
 * setters, one for fragment injection and one for view injection.
 */
package com.valvotro.opencourse.ui.activity;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * A single provider feeds both injection targets.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider) {
    this.dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider =
        dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider) {
    return new BaseActivity_MembersInjector(
        dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // get() is called separately for each setter, so the two may receive different instances
    // unless the provider is scoped.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(
        instance,
        dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(
        instance,
        dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider.get());
  }
}
