/*
 * Builds DownloadPresenter instances for Dagger. The view provider feeds the constructor, and the
 * API provider's value is then assigned to ioManager through DownloadPresenterMembersInjector.
 * newInstance only constructs the presenter and leaves ioManager unset.
 */
package com.syverex.la.modules.download.inject;

import com.syverex.la.modules.download.ui.CacheDownloadView;
import com.syverex.la.modules.downloadremark.api.CourseLessonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadPresenterFactory implements Factory<DownloadPresenter> {
  private Provider<CourseLessonApi> ioManagerProvider;

  private Provider<CacheDownloadView> downloadViewProvider;

  public DownloadPresenterFactory(
      Provider<CourseLessonApi> ioManagerProvider,
      Provider<CacheDownloadView> downloadViewProvider) {
    this.ioManagerProvider = ioManagerProvider;
    this.downloadViewProvider = downloadViewProvider;
  }

  @Override
  public DownloadPresenter get() {
    return provideInstance();
  }

  public DownloadPresenter provideInstance() {
    // The constructor needs the view, so ioManager can only be filled in after this line.
    DownloadPresenter presenter = new DownloadPresenter(downloadViewProvider.get());
    DownloadPresenterMembersInjector.injectIoManager(presenter, ioManagerProvider.get());
    return presenter;
  }

  public static DownloadPresenter newInstance(CacheDownloadView downloadView) {
    return new DownloadPresenter(downloadView);
  }
}
