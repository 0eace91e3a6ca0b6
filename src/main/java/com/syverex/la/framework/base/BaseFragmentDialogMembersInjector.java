/*
 * Dagger members injector for BaseFragmentDialog that writes a fragment DispatchingAndroidInjector
 * into the dialog's field. Unlike the other injectors in this package, its provider field is final
 * and it offers a static create factory. injectMembers calls the provider once per injection.
 */
package com.syverex.la.framework.base;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;


public final class BaseFragmentDialogMembersInjector implements MembersInjector<BaseFragmentDialog> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public BaseFragmentDialogMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  /**
   * create only wraps the constructor and returns the result as the MembersInjector interface
   * type.
   */
  public static MembersInjector<BaseFragmentDialog> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new BaseFragmentDialogMembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseFragmentDialog instance) {
    setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void setDispatchingFragmentInjector(
      BaseFragmentDialog instance, DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
    instance.dispatchingFragmentInjector = dispatchingFragmentInjector;
  }
}
