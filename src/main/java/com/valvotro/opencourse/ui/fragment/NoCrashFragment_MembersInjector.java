/*
 * Injects a fragment dispatching injector into a NoCrashFragment by taking it from a provider and
 * passing it to the shared base-fragment setter.
 */
package com.valvotro.opencourse.ui.fragment;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NoCrashFragment_MembersInjector implements MembersInjector<NoCrashFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider;

    public NoCrashFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider) {
        this.dispatchingFragmentInjectorProvider = dispatchingFragmentInjectorProvider;
    }

    /**
     * Static factory that is equivalent to calling the constructor.
     */
    public static MembersInjector<NoCrashFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider) {
          return new NoCrashFragment_MembersInjector(dispatchingFragmentInjectorProvider);
    }

    @Override
    public void injectMembers(NoCrashFragment instance) {
        // The provider is queried on every call, so each injection receives whatever instance the
        // provider returns at that moment.
        BaseFragmentMembersInjector.setDispatchingFragmentInjector(
                instance, dispatchingFragmentInjectorProvider.get());
    }
}
