/*
 * Dagger members injector for BaseFragment: each injectMembers call takes a new get from the
 * fragment-injector provider and stores the result in the fragment's dispatchingFragmentInjector
 * field through the static setter. That setter can also be called on its own when an injector is
 * already available.
 */
package com.syverex.la.framework.base;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseFragmentMembersInjector implements MembersInjector<BaseFragment> {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public BaseFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void setDispatchingFragmentInjector(
      BaseFragment instance, DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
    instance.dispatchingFragmentInjector = dispatchingFragmentInjector;
  }
}
