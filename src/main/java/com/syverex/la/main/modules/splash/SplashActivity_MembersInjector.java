/*
 * Injects SplashActivity's dependencies. It holds providers for the fragment dispatching injector
 * and both presenters, and on injection takes one instance from each. The base activity's injector
 * field is set through BaseActivityMembersInjector first, then the checkup and splash presenter
 * fields. Those fields are package-visible so the static setters can assign them.
 */
package com.syverex.la.main.modules.splash;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.main.modules.checkup.CheckupContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector {
    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjector;

    private Provider<CheckupContract.Presenter> checkUpdatePresenterProvider;

    private Provider<SplashContract.Presenter> splashPresenterProvider;

    public SplashActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjector,
            Provider<CheckupContract.Presenter> checkUpdatePresenterProvider,
            Provider<SplashContract.Presenter> splashPresenterProvider) {
        this.dispatchingFragmentInjector = dispatchingFragmentInjector;
        this.checkUpdatePresenterProvider = checkUpdatePresenterProvider;
        this.splashPresenterProvider = splashPresenterProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Unchecked cast: an instance of any other type throws ClassCastException.
        injectFields((SplashActivity) instance);
    }

    public void injectFields(SplashActivity instance) {
        BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, dispatchingFragmentInjector.get());
        setCheckUpdatePresenter(instance, checkUpdatePresenterProvider.get());
        setSplashPresenter(instance, splashPresenterProvider.get());
    }

    public static void setCheckUpdatePresenter(SplashActivity instance, CheckupContract.Presenter checkUpdatePresenter) {
        instance.checkUpdatePresenter = checkUpdatePresenter;
    }

    public static void setSplashPresenter(SplashActivity instance, SplashContract.Presenter splashPresenter) {
        instance.splashPresenter = splashPresenter;
    }
}
