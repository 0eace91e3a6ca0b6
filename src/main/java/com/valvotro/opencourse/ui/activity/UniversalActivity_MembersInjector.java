/*
 * Supplies the activity's dispatching fragment injector. It holds one Provider and, in
 * injectMembers, hands the activity a value from it through each of two base-class setters. create
 * does the same work as the constructor. get() is called once per setter, so whether both setters
 * receive the same instance depends on how the provider is bound.
 */
package com.valvotro.opencourse.ui.activity;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class UniversalActivity_MembersInjector implements MembersInjector<UniversalActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider;

  public UniversalActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider) {
    this.dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider =
        dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider;
  }

  public static MembersInjector<UniversalActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider) {
    return new UniversalActivity_MembersInjector(
        dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(UniversalActivity instance) {
    // Each setter receives its own get() result instead of sharing one fetched value.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(
        instance, dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(
        instance, dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider.get());
  }
}
