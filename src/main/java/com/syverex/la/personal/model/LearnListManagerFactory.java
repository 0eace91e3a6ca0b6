/*
 * Dagger factory: create() returns one shared factory instance, and each get() builds a new
 * LearnListManager, which has no dependencies.
 */
package com.syverex.la.personal.model;

import dagger.internal.Factory;

public final class LearnListManagerFactory implements Factory<LearnListManager> {
  private static final LearnListManagerFactory INSTANCE = new LearnListManagerFactory();

  @Override
  public LearnListManager get() {
    return new LearnListManager();
  }

  public static Factory<LearnListManager> create() {
    return INSTANCE;
  }
}
