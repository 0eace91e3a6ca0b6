/*
 * Dagger factory: create() returns one shared factory instance, and each get() builds a new
 * MyFavoritesManager, which has no dependencies.
 */
package com.syverex.la.personal.model;

import dagger.internal.Factory;

public final class MyFavoritesManagerFactory implements Factory<MyFavoritesManager> {
  private static final MyFavoritesManagerFactory INSTANCE = new MyFavoritesManagerFactory();

  @Override
  public MyFavoritesManager get() {
    return new MyFavoritesManager();
  }

  public static Factory<MyFavoritesManager> create() {
    return INSTANCE;
  }
}
