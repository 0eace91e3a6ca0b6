/*
 * Fills in a BaseFragment's injected members. Each injectMembers call takes a
 * DispatchingAndroidInjector from the stored provider and passes it to
 * BaseFragmentMembersInjector, which sets it on the instance. The static create method builds the
 * same object as the constructor.
 */
package com.valvotro.opencourse.ui.fragment;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider;

  public BaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider) {
    this.dispatchingFragmentInjectorProvider = dispatchingFragmentInjectorProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider) {
    return new BaseFragment_MembersInjector(dispatchingFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The provider is asked on every injection, so each fragment gets whatever the provider
    // returns at that moment and nothing is cached here.
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
  }
}
