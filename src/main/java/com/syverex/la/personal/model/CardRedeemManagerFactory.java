/*
 * Dagger factory: create() returns one shared factory instance, and each get() builds a new
 * CardRedeemManager, which has no dependencies.
 */
package com.syverex.la.personal.model;

import dagger.internal.Factory;

public final class CardRedeemManagerFactory implements Factory<CardRedeemManager> {
  private static final CardRedeemManagerFactory INSTANCE = new CardRedeemManagerFactory();

  @Override
  public CardRedeemManager get() {
    return new CardRedeemManager();
  }

  public static Factory<CardRedeemManager> create() {
    return INSTANCE;
  }
}
