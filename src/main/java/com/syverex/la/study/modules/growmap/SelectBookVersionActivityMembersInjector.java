/*
 * Dagger members injector for SelectBookVersionActivity. injectFields hands the fragment
 * dispatching injector to both base-class setters and then stores a term-selection presenter, so
 * the activity works through SelectTermContract rather than SelectBookContract.
 */
package com.syverex.la.study.modules.growmap;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SelectBookVersionActivityMembersInjector implements MembersInjector<SelectBookVersionActivity> {
    private Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;
    private Provider<SelectTermContract.Presenter> presenterProvider;

    public SelectBookVersionActivityMembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
            Provider<SelectTermContract.Presenter> presenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SelectBookVersionActivity instance) {
        injectFields(instance);
    }

    public void injectFields(SelectBookVersionActivity instance) {
        // androidInjectorProvider.get() is called once for each setter, so the two setters may
        // receive different instances unless the provider is scoped.
        BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, androidInjectorProvider.get());
        BaseViewInjector.setDispatchingInjector(instance, androidInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes straight into the activity's presenter field; this must run before the activity uses
     * that field.
     */
    public static void injectPresenter(SelectBookVersionActivity instance, SelectTermContract.Presenter presenter) {
        instance.presenter = presenter;
    }

}
