/*
 * Supplies LivePlayRepository objects through one shared factory instance. Every get call
 * constructs a new repository, so callers never share one through this factory.
 */
package com.syverex.la.allaboutplay.liveplay;

import dagger.internal.Factory;

public final class LiveSummaryManagerFactory implements Factory<LivePlayRepository> {
  private static final LiveSummaryManagerFactory INSTANCE = new LiveSummaryManagerFactory();

  @Override
  public LivePlayRepository get() {
    return newLiveSummaryManager();
  }

  public LivePlayRepository newLiveSummaryManager() {
    return new LivePlayRepository();
  }

  public static Factory<LivePlayRepository> create() {
    return INSTANCE;
  }
}
