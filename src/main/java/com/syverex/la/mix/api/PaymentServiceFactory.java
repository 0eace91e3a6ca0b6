/*
 * A Dagger Factory that builds a new PaymentService on every get, while create hands out one
 * shared factory instance.
 */
package com.syverex.la.mix.api;

import dagger.internal.Factory;

/**
 * @描述 :  PaymentService 工厂
 */
public final class PaymentServiceFactory implements Factory<PaymentService> {

   private static final PaymentServiceFactory INSTANCE = new PaymentServiceFactory();

   @Override
   public PaymentService get() {
      return createService();
   }

   public PaymentService createService() {
      return new PaymentService();
   }

   public static Factory<PaymentService> create() {
      return INSTANCE;
   }

}
