/*
 * Dagger factory: create() returns one shared factory instance, and each get() builds a new
 * TradeListManager, which has no dependencies.
 */
package com.syverex.la.personal.model;

import dagger.internal.Factory;

public final class TradeListManagerFactory implements Factory<TradeListManager> {
  private static final TradeListManagerFactory INSTANCE = new TradeListManagerFactory();

  @Override
  public TradeListManager get() {
    return new TradeListManager();
  }

  public static Factory<TradeListManager> create() {
    return INSTANCE;
  }
}
