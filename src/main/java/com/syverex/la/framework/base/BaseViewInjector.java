/*
 * Member injector for BaseViewActivity. injectMembers delegates to injectActivity, which takes the
 * fragment dispatching injector from the provider. It stores that injector through
 * BaseActivityMembersInjector and again directly in the activity's dispatchingAndroidInjector
 * field.
 */
package com.syverex.la.framework.base;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseViewInjector implements MembersInjector<BaseViewActivity> {
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

    public BaseViewInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
        this.fragmentInjector = fragmentInjector;
    }

    @Override
    public void injectMembers(BaseViewActivity instance) {
        this.injectActivity(instance);
    }

    public void injectActivity(BaseViewActivity instance) {
        BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
                this.fragmentInjector.get());
        // Asks the provider a second time, so whether both fields hold the same instance depends
        // on how the provider is scoped.
        setDispatchingInjector(instance, this.fragmentInjector.get());
    }

    /**
     * Static, so the field can be set without an injector instance; it writes the field directly,
     * which needs the field to be reachable from this class.
     */
    public static void setDispatchingInjector(BaseViewActivity instance,
                                              DispatchingAndroidInjector<Fragment> dispatchingInjector) {
        instance.dispatchingAndroidInjector = dispatchingInjector;
    }
}
