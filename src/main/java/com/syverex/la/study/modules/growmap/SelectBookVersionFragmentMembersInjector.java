/*
 * Dagger members injector for SelectBookVersionFragment. injectFields sets the fragment's
 * dispatching injector through the base fragment setter and then its book-selection presenter,
 * with one provider call each.
 */
package com.syverex.la.study.modules.growmap;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SelectBookVersionFragmentMembersInjector implements MembersInjector<SelectBookVersionFragment> {
    private Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;
    private Provider<SelectBookContract.Presenter> presenterProvider;

    public SelectBookVersionFragmentMembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
            Provider<SelectBookContract.Presenter> presenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SelectBookVersionFragment instance) {
        injectFields(instance);
    }

    public void injectFields(SelectBookVersionFragment instance) {
        // Unlike the activity injector, this calls only the fragment-level setter; there is no
        // BaseViewInjector assignment.
        BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, androidInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }


    /**
     * Static setter for the package-private presenter field, usable without an injector instance.
     */
    public static void injectPresenter(SelectBookVersionFragment instance, SelectBookContract.Presenter presenter) {
        instance.presenter = presenter;
    }

}
