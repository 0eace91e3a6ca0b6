package com.syverex.la.mix.injection;

import dagger.Module;

/**
 * @描述 : Dagger 模块
 */
@Module
public abstract class PaymentModule {

}
