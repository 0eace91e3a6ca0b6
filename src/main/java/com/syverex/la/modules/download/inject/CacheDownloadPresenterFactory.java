/*
 * Builds CacheDownGoingPresenter instances for Dagger. The view provider supplies the constructor
 * argument, and the API provider's value is then written into the presenter's ioManager field
 * through CacheDownloadPresenterMembersInjector. newInstance only runs the constructor and leaves
 * ioManager unset.
 */
package com.syverex.la.modules.download.inject;

import com.syverex.la.modules.download.ui.CacheDownGoingView;
import com.syverex.la.modules.downloadremark.api.CourseLessonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheDownloadPresenterFactory implements Factory<CacheDownGoingPresenter> {
  private Provider<CourseLessonApi> ioManagerProvider;

  private Provider<CacheDownGoingView> downloadCacheViewProvider;

  public CacheDownloadPresenterFactory(
      Provider<CourseLessonApi> ioManagerProvider,
      Provider<CacheDownGoingView> downloadCacheViewProvider) {
    this.ioManagerProvider = ioManagerProvider;
    this.downloadCacheViewProvider = downloadCacheViewProvider;
  }

  @Override
  public CacheDownGoingPresenter get() {
    return provideInstance();
  }

  public CacheDownGoingPresenter provideInstance() {
    // The presenter must exist before its field can be set, so the view provider is called before
    // the API provider.
    CacheDownGoingPresenter presenter = new CacheDownGoingPresenter(downloadCacheViewProvider.get());
    CacheDownloadPresenterMembersInjector.injectIoManager(presenter, ioManagerProvider.get());
    return presenter;
  }

  public static CacheDownGoingPresenter newInstance(CacheDownGoingView downloadCacheView) {
    return new CacheDownGoingPresenter(downloadCacheView);
  }
}
