/*
 * Dagger members injector for CustomTitleActivity, which fills two injector slots on the activity
 * from one provider. A caller builds it through create() or the constructor, then calls
 * injectMembers() on each activity instance. Each slot calls get() on the provider separately, so
 * whether both slots receive the same instance depends on that provider's scope.
 */
package com.valvotro.opencourse.ui.activity;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Holds only the provider, so one injector can serve any number of activity instances.
 */
public final class CustomTitleActivity_MembersInjector implements MembersInjector<CustomTitleActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider;

  public CustomTitleActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider) {
    this.dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider = dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider;
  }

  public static MembersInjector<CustomTitleActivity> create(Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider) {
    return new CustomTitleActivity_MembersInjector(dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(CustomTitleActivity instance) {
    // The fragment injector slot and the general dispatching injector slot are both set, because
    // the activity's base types each expect their own field.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(instance, dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider.get());
  }
}
