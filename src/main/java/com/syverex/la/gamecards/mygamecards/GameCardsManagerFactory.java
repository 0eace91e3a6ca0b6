/*
 * A Dagger factory: create() always returns the one shared factory instance, while each get()
 * builds a new GameCardsManager.
 */
package com.syverex.la.gamecards.mygamecards;

import dagger.internal.Factory;

public final class GameCardsManagerFactory
    implements Factory<GameCardsManager> {
  private static final GameCardsManagerFactory INSTANCE = new GameCardsManagerFactory();

  public GameCardsManagerFactory() {}

  @Override
  public GameCardsManager get() {
    return new GameCardsManager();
  }

  public static Factory<GameCardsManager> create() {
    return INSTANCE;
  }
}
