/*
 * Fills the two injected fields of an existing MediaPlayPresenter2: injectMembers delegates to
 * injectFields, which takes one value from each provider and assigns it through the static
 * setters. MediaPlayPresenterFactory uses the same static setters, so the field assignment lives
 * in one place.
 */
package com.syverex.la.allaboutplay.mediaplay;

import com.syverex.la.modules.downloadremark.api.CourseLessonApi;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MediaPlayPresenterMembersInjector implements MembersInjector<MediaPlayPresenter2> {
  private Provider<MediaPlayRepository> repoProvider;

  private Provider<CourseLessonApi> ioManagerProvider;

  public MediaPlayPresenterMembersInjector(
      Provider<MediaPlayRepository> repoProvider,
      Provider<CourseLessonApi> ioManagerProvider) {
    this.repoProvider = repoProvider;
    this.ioManagerProvider = ioManagerProvider;
  }

  @Override
  public void injectMembers(MediaPlayPresenter2 instance) {
    injectFields(instance);
  }

  public void injectFields(MediaPlayPresenter2 instance) {
    MediaPlayPresenterMembersInjector.injectMediaPlayRepo(instance, repoProvider.get());
    MediaPlayPresenterMembersInjector.injectIoManager(instance, ioManagerProvider.get());
  }

  /**
   * Writes the protected field directly, which works because both classes are in the same package.
   */
  public static void injectMediaPlayRepo(MediaPlayPresenter2 instance, MediaPlayRepository mediaPlayRepo) {
    instance.mMediaPlayRepo = mediaPlayRepo;
  }

  public static void injectIoManager(MediaPlayPresenter2 instance, CourseLessonApi ioManager) {
    instance.ioManager = ioManager;
  }
}
