/*
 * Builds a new PaymentCheckoutPresenter on each get(): the constructor gets a view from
 * viewProvider, then the manager field is set through
 * PaymentCheckoutPresenterMembersInjector.injectManager, so the presenter is fully wired only once
 * createPresenter returns.
 */
package com.syverex.la.mix;

import com.syverex.la.mix.api.PaymentService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentCheckoutPresenterFactory implements Factory<PaymentCheckoutPresenter> {
    private final Provider<PaymentCenterContract.View2> viewProvider;

    private final Provider<PaymentService> managerProvider;

    public PaymentCheckoutPresenterFactory(Provider<PaymentCenterContract.View2> viewProvider, Provider<PaymentService> managerProvider) {  
        this.viewProvider = viewProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public PaymentCheckoutPresenter get() {
        return createPresenter();
    }

    public PaymentCheckoutPresenter createPresenter() {
        PaymentCheckoutPresenter instance = new PaymentCheckoutPresenter(viewProvider.get());
        PaymentCheckoutPresenterMembersInjector.injectManager(instance, managerProvider.get());
        return instance;
    }

    /**
     * Static entry that only wraps the two providers; no presenter is built until get() is called.
     */
    public static Factory<PaymentCheckoutPresenter> create(Provider<PaymentCenterContract.View2> viewProvider, Provider<PaymentService> managerProvider) {
        return new PaymentCheckoutPresenterFactory(viewProvider, managerProvider);
    }
}
