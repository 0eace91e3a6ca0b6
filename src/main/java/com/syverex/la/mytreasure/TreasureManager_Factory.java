/*
 * Stateless factory: create() always returns the one shared instance, while each get() builds a
 * new TreasureManager.
 */
package com.syverex.la.mytreasure;

import dagger.internal.Factory;

public final class TreasureManager_Factory implements Factory<TreasureManager> {

  private static final TreasureManager_Factory INSTANCE = new TreasureManager_Factory();

  @Override
  public TreasureManager get() {
    return createTreasureManager();
  }

  public TreasureManager createTreasureManager() {
    return new TreasureManager();
  }

  public static Factory<TreasureManager> create() {
    return INSTANCE;
  }
}
