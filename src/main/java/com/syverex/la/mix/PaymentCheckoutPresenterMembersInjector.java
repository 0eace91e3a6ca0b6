/*
 * Fills in the presenter's manager field from a provider; injectMembers goes through injectFields
 * to the static injectManager, which the factory also calls.
 */
package com.syverex.la.mix;

import com.syverex.la.mix.api.PaymentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentCheckoutPresenterMembersInjector implements MembersInjector<PaymentCheckoutPresenter> {
    private Provider<PaymentService> managerProvider;

    public PaymentCheckoutPresenterMembersInjector(Provider<PaymentService> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public void injectMembers(PaymentCheckoutPresenter instance) {  
        injectFields(instance);
    }

    public void injectFields(PaymentCheckoutPresenter instance) {  
        injectManager(instance, managerProvider.get());
    }

    /**
     * Writes the field directly, which works because manager has no access modifier and this class
     * shares its package.
     */
    public static void injectManager(PaymentCheckoutPresenter instance, PaymentService manager) {  
        instance.manager = manager;
    }
}
