/*
 * Supplies LivePlayPreferences through one shared factory instance. Each get call builds a new
 * preferences object, so nothing is cached between calls.
 */
package com.syverex.la.allaboutplay.liveplay;

import dagger.internal.Factory;

public final class LivePlayManagerFactory implements Factory<LivePlayPreferences> {
  private static final LivePlayManagerFactory INSTANCE = new LivePlayManagerFactory();

  @Override
  public LivePlayPreferences get() {
    return newLivePlayManager();
  }

  public LivePlayPreferences newLivePlayManager() {
    return new LivePlayPreferences();
  }

  public static Factory<LivePlayPreferences> create() {
    return INSTANCE;
  }
}
