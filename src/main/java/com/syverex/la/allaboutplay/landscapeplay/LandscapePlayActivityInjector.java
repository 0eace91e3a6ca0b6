/*
 * Dagger MembersInjector for LandscapePlayActivity. It gives the fragment dispatching injector to
 * two base-class setters and then assigns the LearningTestContract presenter.
 */
package com.syverex.la.allaboutplay.landscapeplay;

import android.support.v4.app.Fragment;

import com.syverex.la.allaboutplay.postclassquiz.LearningTestContract;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LandscapePlayActivityInjector implements MembersInjector<LandscapePlayActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private final Provider<LearningTestContract.Presenter> presenterProvider;

    public LandscapePlayActivityInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<LearningTestContract.Presenter> presenterProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(LandscapePlayActivity instance) {
        injectFields(instance);
    }

    public void injectFields(LandscapePlayActivity instance) {
        // fragmentInjectorProvider.get is called separately for each of the two base-class
        // setters.
        BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
        BaseViewInjector.setDispatchingInjector(instance, fragmentInjectorProvider.get());
        // The presenter is assigned last, after the base-class injectors are set.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static so the assignment can be reused without a factory instance; it writes the
     * package-private mPresenter field directly.
     */
    public static void injectPresenter(LandscapePlayActivity instance, LearningTestContract.Presenter presenter) {
        instance.mPresenter = presenter;
    }
}
