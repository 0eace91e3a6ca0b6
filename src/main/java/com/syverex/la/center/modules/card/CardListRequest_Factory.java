/*
 * Factory for CardListRequest that shares one factory instance, while each get() builds a new
 * request because the constructor needs no dependencies.
 */
package com.syverex.la.center.modules.card;

import dagger.internal.Factory;

public final class CardListRequest_Factory implements Factory<CardListRequest> {
  private static final CardListRequest_Factory INSTANCE = new CardListRequest_Factory();

  @Override
  public CardListRequest get() {
    return new CardListRequest();
  }

  public static Factory<CardListRequest> create() {
    return INSTANCE;
  }
}
