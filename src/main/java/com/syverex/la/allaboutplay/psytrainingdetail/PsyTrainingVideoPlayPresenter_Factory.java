/*
 * Creates a presenter on each get() call. It constructs the presenter with the view, then injects
 * the base media-play repository and the lesson API through the shared media-play helper, and
 * finally the psychology MediaPlayRepo. The steps match
 * PsyTrainingVideoPlayPresenter_MembersInjector.injectFields, so presenters built either way end
 * up with the same fields.
 */
package com.syverex.la.allaboutplay.psytrainingdetail;

import com.syverex.la.allaboutplay.mediaplay.MediaPlayPresenterMembersInjector;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayRepository;
import com.syverex.la.modules.downloadremark.api.CourseLessonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PsyTrainingVideoPlayPresenter_Factory
    implements Factory<PsyTrainingVideoPlayPresenter> {
  private final Provider<PsyTrainingVideoPlayContract.View2> viewProvider;

  private final Provider<MediaPlayRepository> playerProvider;

  private final Provider<CourseLessonApi> downloadProvider;

  private final Provider<MediaPlayRepo> repoProvider;

  public PsyTrainingVideoPlayPresenter_Factory(
      Provider<PsyTrainingVideoPlayContract.View2> viewProvider,
      Provider<MediaPlayRepository> playerProvider,
      Provider<CourseLessonApi> downloadProvider,
      Provider<MediaPlayRepo> repoProvider) {
    this.viewProvider = viewProvider;
    this.playerProvider = playerProvider;
    this.downloadProvider = downloadProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public PsyTrainingVideoPlayPresenter get() {
    return createInstance();
  }

  /**
   * Each call resolves every provider again, so instances share nothing unless a provider itself
   * returns a shared object.
   */
  public PsyTrainingVideoPlayPresenter createInstance() {
    PsyTrainingVideoPlayPresenter instance = new PsyTrainingVideoPlayPresenter(viewProvider.get());
    MediaPlayPresenterMembersInjector.injectMediaPlayRepo(instance, playerProvider.get());
    MediaPlayPresenterMembersInjector.injectIoManager(instance, downloadProvider.get());
    PsyTrainingVideoPlayPresenter_MembersInjector.setMediaPlayRepo(instance, repoProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the four providers; none is resolved until get() is
   * called.
   */
  public static Factory<PsyTrainingVideoPlayPresenter> create(
      Provider<PsyTrainingVideoPlayContract.View2> viewProvider,
      Provider<MediaPlayRepository> playerProvider,
      Provider<CourseLessonApi> downloadProvider,
      Provider<MediaPlayRepo> repoProvider) {
    return new PsyTrainingVideoPlayPresenter_Factory(viewProvider, playerProvider, downloadProvider, repoProvider);
  }
}
