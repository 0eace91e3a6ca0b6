/*
 * Fills an FmDetailActivity's injected members. The fragment dispatching injector goes into the
 * two base-class hooks, then the presenter from presenterProvider goes into its presenter field.
 * injectMembers casts its Object target, so any target other than an FmDetailActivity throws
 * ClassCastException.
 */
package com.syverex.la.fm.modules.detail;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FmDetailActivityMembersInjector implements MembersInjector {
    private Provider<FmDetailContract.FmDetailActions> presenterProvider;
    

    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    public FmDetailActivityMembersInjector(
            Provider<FmDetailContract.FmDetailActions> presenterProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        this.presenterProvider = presenterProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    @Override
    public void injectMembers(Object target) {
        FmDetailActivity instance = (FmDetailActivity)target;
        injectActivity(instance);
    }

    public void injectActivity(FmDetailActivity instance){
        // These two lines each call fragmentInjectorProvider.get() separately, so whether both
        // hooks share one instance depends on that provider.
        BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
        BaseViewInjector.setDispatchingInjector(instance, fragmentInjectorProvider.get());
        injectPresenter(instance,presenterProvider.get());
        
    }

    /**
     * Static, so the presenter can be set without an instance of this class.
     */
    public static void injectPresenter(FmDetailActivity instance, FmDetailContract.FmDetailActions presenter){
        instance.presenter = presenter;
    }

}
