/*
 * Dagger members injector for BaseActivity: injectMembers takes one fragment
 * DispatchingAndroidInjector from the provider on each call and writes it into the activity's
 * package-visible field through the static setter. Other code can also call that setter directly
 * when it already holds an injector.
 */
package com.syverex.la.framework.base;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public BaseActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void setDispatchingFragmentInjector(
      BaseActivity instance, DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
    instance.dispatchingFragmentInjector = dispatchingFragmentInjector;
  }
}
