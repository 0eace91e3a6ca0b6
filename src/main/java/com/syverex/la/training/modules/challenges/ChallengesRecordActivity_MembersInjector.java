/*
 * Injects a ChallengesRecordActivity. After the cast, injectMembersImpl gives the activity's base
 * classes the fragment injector twice: once through BaseActivityMembersInjector and once through
 * BaseViewInjector, each with its own get() call on the same provider. It then stores a presenter
 * from presenterProvider in mPresenter.
 */
package com.syverex.la.training.modules.challenges;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.training.modules.challenges.ChallengesContract.ChallengesPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ChallengesRecordActivity_MembersInjector implements MembersInjector {
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private Provider<ChallengesPresenter> presenterProvider;

    public ChallengesRecordActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<ChallengesPresenter> presenterProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(Object instance) {

        injectMembersImpl((ChallengesRecordActivity) instance);

    }


    public void injectMembersImpl(ChallengesRecordActivity instance) {
        BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider
                .get());


        BaseViewInjector.setDispatchingInjector(instance, fragmentInjectorProvider
                .get());


        // The presenter is set last, after the base-class injectors. Each injection makes a new
        // get() call, so whether activities share one presenter depends on how the provider is
        // bound.
        injectPresenter(instance, presenterProvider.get());

    }

    public static void injectPresenter(ChallengesRecordActivity instance, ChallengesPresenter presenter) {
        instance.mPresenter = presenter;
    }

}
