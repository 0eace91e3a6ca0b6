/*
 * Supplies a PickCardActivity with its injected members from two providers. create stores both
 * providers, and each inject call pulls values from them. It hands the fragment dispatching
 * injector to the base view and the base activity, then sets the presenter.
 */
package com.syverex.la.center.modules.task;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PickCardActivity_MembersInjector implements MembersInjector {
    private Provider<PickCardContract.Presenter> presenterProvider;

    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    public static PickCardActivity_MembersInjector create(Provider<PickCardContract.Presenter> presenterProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        PickCardActivity_MembersInjector injector = new PickCardActivity_MembersInjector();
        injector.presenterProvider = presenterProvider;
        injector.fragmentInjectorProvider = fragmentInjectorProvider;
        return injector;
    }

    @Override
    public void injectMembers(Object instance) {
        // The cast is unchecked, so passing anything other than a PickCardActivity throws
        // ClassCastException.
        inject((PickCardActivity) instance);
    }

    public void inject(PickCardActivity instance) {
        // get() is called separately for each of the two base-class setters, so each setter
        // receives whatever its own call returns.
        BaseViewInjector.setDispatchingInjector(instance, fragmentInjectorProvider.get());
        BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
        injectMPresenter(instance, presenterProvider.get());
    }

    /**
     * Static, and writes the field directly, so mPresenter must stay visible within this package
     * for this assignment to compile.
     */
    public static void injectMPresenter(PickCardActivity instance, PickCardContract.Presenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
