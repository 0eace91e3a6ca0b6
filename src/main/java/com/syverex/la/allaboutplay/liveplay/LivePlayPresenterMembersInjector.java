/*
 * Fills the injectable fields of an already constructed LivePlayPresenter. The media repository
 * and the CourseLessonApi go through the base presenter's injector, and the preferences go through
 * injectLivePlayManager. injectMembers and injectFields do the same work, and each call takes a
 * fresh value from every provider. LivePlayPresenterFactory also uses the static
 * injectLivePlayManager, so both paths set mLivePlayManager the same way.
 */
package com.syverex.la.allaboutplay.liveplay;

import javax.inject.Provider;

import com.syverex.la.allaboutplay.mediaplay.MediaPlayPresenterMembersInjector;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayRepository;
import com.syverex.la.modules.downloadremark.api.CourseLessonApi;

import dagger.MembersInjector;

public final class LivePlayPresenterMembersInjector implements MembersInjector<LivePlayPresenter> {
  private Provider<MediaPlayRepository> mediaPlayRepoProvider;

  private Provider<CourseLessonApi> downloadProvider;

  private Provider<LivePlayPreferences> livePlayManagerProvider;

  public LivePlayPresenterMembersInjector(Provider<MediaPlayRepository> mediaPlayRepoProvider,
      Provider<CourseLessonApi> downloadProvider, Provider<LivePlayPreferences> livePlayManagerProvider) {
    this.mediaPlayRepoProvider = mediaPlayRepoProvider;
    this.downloadProvider = downloadProvider;
    this.livePlayManagerProvider = livePlayManagerProvider;
  }

  @Override
  public void injectMembers(LivePlayPresenter instance) {
    injectFields(instance);
  }

  public void injectFields(LivePlayPresenter instance) {
    MediaPlayPresenterMembersInjector.injectMediaPlayRepo(instance, mediaPlayRepoProvider.get());
    MediaPlayPresenterMembersInjector.injectIoManager(instance, downloadProvider.get());
    injectLivePlayManager(instance, livePlayManagerProvider.get());
  }

  public static void injectLivePlayManager(LivePlayPresenter instance, LivePlayPreferences livePlayManager) {
    // Writes the package-visible field directly, so this class has to stay in the presenter's
    // package.
    instance.mLivePlayManager = livePlayManager;
  }
}
