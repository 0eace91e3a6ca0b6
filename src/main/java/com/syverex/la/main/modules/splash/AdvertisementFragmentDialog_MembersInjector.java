/*
 * Injects AdvertisementFragmentDialog's dependencies. It holds providers for the presenter and the
 * fragment dispatching injector, and on injection takes one instance from each and writes it into
 * the dialog. The base-class field is set through BaseFragmentDialogMembersInjector before the
 * dialog's own adPresenter field. adPresenter is assigned directly, so it must stay
 * package-visible.
 */
package com.syverex.la.main.modules.splash;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentDialogMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AdvertisementFragmentDialog_MembersInjector implements MembersInjector {
    private Provider<AdvertisementContract.AdvertisementPresenter> adPresenterProvider;

    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjector;

    public AdvertisementFragmentDialog_MembersInjector(
            Provider<AdvertisementContract.AdvertisementPresenter> adPresenterProvider,
            Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjector) {
        this.adPresenterProvider = adPresenterProvider;
        this.dispatchingFragmentInjector = dispatchingFragmentInjector;
    }

    @Override
    public void injectMembers(Object instance) {
        // Unchecked cast: an instance of any other type throws ClassCastException.
        injectFields((AdvertisementFragmentDialog) instance);
    }

    public void injectFields(AdvertisementFragmentDialog instance) {
        // The providers are asked again on every injection, so whether instances are shared
        // depends on how they are bound.
        BaseFragmentDialogMembersInjector.setDispatchingFragmentInjector(instance, dispatchingFragmentInjector.get());
        setAdPresenter(instance, adPresenterProvider.get());
    }

    public static void setAdPresenter(AdvertisementFragmentDialog instance, AdvertisementContract.AdvertisementPresenter adPresenter) {
        instance.adPresenter = adPresenter;
    }
}
