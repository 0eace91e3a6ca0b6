/*
 * Supplies a NoCrashActivity with its fragment-dispatching injector once the activity exists. The
 * one provider held here is read in injectMembers, and its result goes to two base-class setters.
 * The activity thus gets the injector both as its fragment injector and as its view-level
 * dispatching injector.
 */
package com.valvotro.opencourse.ui.activity;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NoCrashActivity_MembersInjector implements MembersInjector<NoCrashActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider;

  public NoCrashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider) {
    this.dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider =
        dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider;
  }

  public static MembersInjector<NoCrashActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider) {
    return new NoCrashActivity_MembersInjector(
        dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(NoCrashActivity instance) {
    BaseActivityMembersInjector.setDispatchingFragmentInjector(
        instance, dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider.get());
    // get() is called again rather than reusing the first result. Whether both setters see the
    // same object depends on how the provider's binding is scoped.
    BaseViewInjector.setDispatchingInjector(
        instance, dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider.get());
  }
}
