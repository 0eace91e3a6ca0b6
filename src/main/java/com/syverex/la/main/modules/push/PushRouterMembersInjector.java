/*
 * Dagger members injector for PushRouterActivity. It sets the fragment dispatching injector
 * through the base activity helper, then writes the presenter field, asking both providers again
 * on each injection.
 */
package com.syverex.la.main.modules.push;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PushRouterMembersInjector implements MembersInjector<PushRouterActivity> {
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private Provider<PushContract.PushPresenter> presenterProvider;

    public PushRouterMembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<PushContract.PushPresenter> presenterProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
    }


    @Override
    public void injectMembers(PushRouterActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(PushRouterActivity instance) {
        BaseActivityMembersInjector.setDispatchingFragmentInjector
                (instance, fragmentInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static, so a presenter can be written without an injector instance. There is no null check,
     * so a null presenter is stored as it is.
     */
    public static void injectPresenter(PushRouterActivity instance, PushContract.PushPresenter p) {
        instance.mPresenter = p;
    }
}
