package com.syverex.la.mix.injection;

import dagger.Module;

/**
 * @描述 : 支付中心模块
 */
@Module
public abstract class PaymentCenterSubModule {

}
