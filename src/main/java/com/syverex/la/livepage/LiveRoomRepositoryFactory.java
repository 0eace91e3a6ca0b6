/*
 * Provides LiveRoomRepository through one shared factory instance with no state. Each get()
 * constructs a new repository, so nothing is cached here.
 */
package com.syverex.la.livepage;

import dagger.internal.Factory;

public final class LiveRoomRepositoryFactory implements Factory<LiveRoomRepository> {
  private static final LiveRoomRepositoryFactory INSTANCE = new LiveRoomRepositoryFactory();

  @Override
  public LiveRoomRepository get() {
    return createRepository();
  }

  public static Factory<LiveRoomRepository> create() {
    return INSTANCE;
  }

  public LiveRoomRepository createRepository() {
    return new LiveRoomRepository();
  }
}
