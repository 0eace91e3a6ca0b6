/*
 * Dagger factory: create() gives one shared factory, and each get() constructs a fresh
 * OrderManager with no dependencies.
 */
package com.syverex.la.personal.model;

import dagger.internal.Factory;

public final class OrderManagerFactory implements Factory<OrderManager> {
  private static final OrderManagerFactory INSTANCE = new OrderManagerFactory();

  @Override
  public OrderManager get() {
    return new OrderManager();
  }

  public static Factory<OrderManager> create() {
    return INSTANCE;
  }
}
