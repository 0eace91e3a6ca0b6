/*
 * Sets the ioManager field of a CacheDownGoingPresenter. The instance path pulls a value from the
 * stored provider on each call. The static injectIoManager takes the value directly, so the
 * factory can use it right after construction without holding an injector.
 */
package com.syverex.la.modules.download.inject;

import com.syverex.la.modules.downloadremark.api.CourseLessonApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CacheDownloadPresenterMembersInjector
    implements MembersInjector<CacheDownGoingPresenter> {
  private Provider<CourseLessonApi> ioManagerProvider;

  public CacheDownloadPresenterMembersInjector(Provider<CourseLessonApi> ioManagerProvider) {
    this.ioManagerProvider = ioManagerProvider;
  }

  @Override
  public void injectMembers(CacheDownGoingPresenter instance) {
    inject(instance);
  }

  public void inject(CacheDownGoingPresenter instance) {
    injectIoManager(instance, ioManagerProvider.get());
  }

  public static void injectIoManager(
      CacheDownGoingPresenter instance, CourseLessonApi ioManager) {
    instance.ioManager = ioManager;
  }
}
