/*
 * Factory for TrackListRemote. getInstance returns the one stateless static object, and each get
 * call builds a new remote.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.track;

import dagger.internal.Factory;

public final class TrackListRemoteFactory implements Factory<TrackListRemote> {
  private final static TrackListRemoteFactory instance = new TrackListRemoteFactory();


  @Override
  public TrackListRemote get() {
    return new TrackListRemote();
  }

  public static Factory<TrackListRemote> getInstance() {
    return instance;
  }
}
