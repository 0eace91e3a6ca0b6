/*
 * Builds HomeworkVideoRepository instances for dependency injection: each get() constructs a
 * repository through its no-argument constructor and then sets its VideoManager field from the
 * provider through the members injector.
 */
package com.syverex.la.schoolwork.detail;

import com.valvotro.opencourse.playmodule.playactivity.VideoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeworkVideoRepository_Factory implements Factory<HomeworkVideoRepository> {
  private final Provider<VideoManager> videoManagerProvider;

  public HomeworkVideoRepository_Factory(Provider<VideoManager> videoManagerProvider) {
    this.videoManagerProvider = videoManagerProvider;
  }

  @Override
  public HomeworkVideoRepository get() {
    HomeworkVideoRepository repository = new HomeworkVideoRepository();
    // Field injection runs after construction, so the manager is not set while the constructor
    // runs; the provider is asked once per get().
    HomeworkVideoRepository_MembersInjector.injectVideoManager(repository, videoManagerProvider.get());
    return repository;
  }

  public static Factory<HomeworkVideoRepository> create(Provider<VideoManager> videoManagerProvider) {
    return new HomeworkVideoRepository_Factory(videoManagerProvider);
  }
}
