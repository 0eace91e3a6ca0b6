/*
 * Fills FindAccountResultActivity's injected members. The fragment injector goes in through the
 * shared base-activity helper, then mPresenter is set. Each injectMembers call takes fresh values
 * from both providers.
 */
package com.syverex.la.center.modules.account.findAccount.result;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FindAccountResultActivity_MembersInjector implements MembersInjector<FindAccountResultActivity> {

    private Provider<DispatchingAndroidInjector<Fragment>> daggerFragmentInjector;

    private Provider<FindAccountResultContract.Presenter> presenterProvider;

    public FindAccountResultActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> daggerFragmentInjector,
            Provider<FindAccountResultContract.Presenter> presenterProvider) {
        this.daggerFragmentInjector = daggerFragmentInjector;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(FindAccountResultActivity instance) {
        // The base-activity part is set first, then this class's own presenter field.
        BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, daggerFragmentInjector.get());
        injectMPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field directly, which needs this class to be in the activity's package.
     */
    public static void injectMPresenter(FindAccountResultActivity instance, FindAccountResultContract.Presenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
