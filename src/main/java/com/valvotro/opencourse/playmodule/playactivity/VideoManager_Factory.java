/*
 * Dagger factory whose single shared INSTANCE returns a new VideoManager from every get call.
 */
package com.valvotro.opencourse.playmodule.playactivity;

import dagger.internal.Factory;

public final class VideoManager_Factory implements Factory<VideoManager> {
  private static final VideoManager_Factory INSTANCE = new VideoManager_Factory();

  @Override
  public VideoManager get() {
    return new VideoManager();
  }

  public static Factory<VideoManager> create() {
    return INSTANCE;
  }
}
