/*
 * Registers a Dagger subcomponent, scoped to one activity, that injects PaymentCenterActivity
 * through the Android injector. Its builder comes from AndroidInjector.Builder, and
 * PaymentCenterSubModule supplies its bindings.
 */
package com.syverex.la.mix.injection;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.mix.PaymentCenterActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * @描述 : 支付中心
 */
@Module(subcomponents = PaymentCenterModule.PaymentCenterSubcomponent.class)
public abstract class PaymentCenterModule {

    @ActivityScope
    @Subcomponent(modules = PaymentCenterSubModule.class)
    public interface PaymentCenterSubcomponent extends AndroidInjector<PaymentCenterActivity> {

        @Subcomponent.Builder
        abstract class PaymentCenterSubcomponentBuilder extends AndroidInjector.Builder<PaymentCenterActivity> {}

    }


}
