/*
 * Sets the VideoManager field on an existing HomeworkVideoRepository, either from the held
 * provider in injectMembers or from a value passed to the static injectVideoManager.
 */
package com.syverex.la.schoolwork.detail;

import com.valvotro.opencourse.playmodule.playactivity.VideoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeworkVideoRepository_MembersInjector
    implements MembersInjector<HomeworkVideoRepository> {
  private Provider<VideoManager> videoManagerProvider;

  public HomeworkVideoRepository_MembersInjector(Provider<VideoManager> videoManagerProvider) {
    this.videoManagerProvider = videoManagerProvider;
  }

  @Override
  public void injectMembers(HomeworkVideoRepository instance) {
    injectVideoManager(instance, videoManagerProvider.get());
  }

  public static void injectVideoManager(
      HomeworkVideoRepository instance, VideoManager mVideoManager) {
    // Writes the package-private field directly, which requires this class to share the
    // repository's package.
    instance.mVideoManager = mVideoManager;
  }
}
