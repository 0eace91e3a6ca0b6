/*
 * Builds LivePlayPresenter instances from four providers. The view goes to the constructor, and
 * then the media repository, the CourseLessonApi instance and the live play preferences are
 * written into fields. Each get call asks every provider again and returns a new presenter.
 * Because field injection happens after construction, those fields are still null while the
 * constructor runs.
 */
package com.syverex.la.allaboutplay.liveplay;

import javax.inject.Provider;

import com.syverex.la.allaboutplay.mediaplay.MediaPlayPresenterMembersInjector;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayRepository;
import com.syverex.la.modules.downloadremark.api.CourseLessonApi;

import dagger.internal.Factory;

public final class LivePlayPresenterFactory implements Factory<LivePlayPresenter> {
  private final Provider<LivePlayContract.LivePlayView> viewProvider;

  private final Provider<MediaPlayRepository> mediaPlayRepoProvider;

  private final Provider<CourseLessonApi> downloadProvider;

  private final Provider<LivePlayPreferences> livePlayManagerProvider;

  public LivePlayPresenterFactory(Provider<LivePlayContract.LivePlayView> viewProvider,
      Provider<MediaPlayRepository> mediaPlayRepoProvider,
      Provider<CourseLessonApi> downloadProvider,
      Provider<LivePlayPreferences> livePlayManagerProvider) {
    this.viewProvider = viewProvider;
    this.mediaPlayRepoProvider = mediaPlayRepoProvider;
    this.downloadProvider = downloadProvider;
    this.livePlayManagerProvider = livePlayManagerProvider;
  }

  @Override
  public LivePlayPresenter get() {
    return newLivePlayPresenter();
  }

  public LivePlayPresenter newLivePlayPresenter() {
    // Construction comes first because the three static injectors below write into this instance;
    // none of them runs inside the constructor.
    LivePlayPresenter instance = new LivePlayPresenter(viewProvider.get());
    MediaPlayPresenterMembersInjector.injectMediaPlayRepo(instance, mediaPlayRepoProvider.get());
    MediaPlayPresenterMembersInjector.injectIoManager(instance, downloadProvider.get());
    LivePlayPresenterMembersInjector.injectLivePlayManager(instance, livePlayManagerProvider.get());
    return instance;
  }

  /**
   * Only wraps the four providers; no provider is called until get.
   */
  public static Factory<LivePlayPresenter> create(Provider<LivePlayContract.LivePlayView> viewProvider,
      Provider<MediaPlayRepository> mediaPlayRepoProvider,
      Provider<CourseLessonApi> downloadProvider,
      Provider<LivePlayPreferences> livePlayManagerProvider) {
    return new LivePlayPresenterFactory(viewProvider, mediaPlayRepoProvider, downloadProvider, livePlayManagerProvider);
  }
}
