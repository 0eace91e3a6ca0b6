/*
 * Dagger factory that shares one stateless INSTANCE; each get builds a new presenter through the
 * no-arg constructor, so it has no view attached.
 */
package com.valvotro.opencourse.playmodule.playactivity;

import dagger.internal.Factory;

public final class VideoLearningProgressPresenter_Factory
    implements Factory<VideoLearningProgressPresenter> {
  private static final VideoLearningProgressPresenter_Factory INSTANCE =
      new VideoLearningProgressPresenter_Factory();

  @Override
  public VideoLearningProgressPresenter get() {
    return new VideoLearningProgressPresenter();
  }

  public static Factory<VideoLearningProgressPresenter> create() {
    return INSTANCE;
  }
}
