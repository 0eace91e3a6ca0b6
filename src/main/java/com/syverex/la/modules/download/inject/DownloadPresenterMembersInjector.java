/*
 * Assigns the ioManager field of a DownloadPresenter. inject reads a value from the stored
 * provider on each call. The static injectIoManager takes a ready value, and the factory uses it
 * right after construction.
 */
package com.syverex.la.modules.download.inject;

import com.syverex.la.modules.downloadremark.api.CourseLessonApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadPresenterMembersInjector implements MembersInjector<DownloadPresenter> {
  private Provider<CourseLessonApi> ioManagerProvider;

  public DownloadPresenterMembersInjector(Provider<CourseLessonApi> ioManagerProvider) {
    this.ioManagerProvider = ioManagerProvider;
  }

  @Override
  public void injectMembers(DownloadPresenter instance) {
    inject(instance);
  }

  public void inject(DownloadPresenter instance) {
    injectIoManager(instance, ioManagerProvider.get());
  }

  public static void injectIoManager(
      DownloadPresenter instance, CourseLessonApi ioManager) {
    instance.ioManager = ioManager;
  }
}
