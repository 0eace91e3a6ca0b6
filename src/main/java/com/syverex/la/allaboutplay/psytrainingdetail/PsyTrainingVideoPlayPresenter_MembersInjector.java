/*
 * Injects the three field dependencies of an already constructed presenter, resolving each
 * provider once per call. The base repository and the lesson API go through the shared media-play
 * helper before MediaPlayRepo is set. The view is not touched here, because it arrives through the
 * constructor.
 */
package com.syverex.la.allaboutplay.psytrainingdetail;

import com.syverex.la.allaboutplay.mediaplay.MediaPlayPresenterMembersInjector;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayRepository;
import com.syverex.la.modules.downloadremark.api.CourseLessonApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PsyTrainingVideoPlayPresenter_MembersInjector
    implements MembersInjector<PsyTrainingVideoPlayPresenter> {
  private Provider<MediaPlayRepository> playerProvider;
  private Provider<CourseLessonApi> downloadProvider;
  private Provider<MediaPlayRepo> repoProvider;

  public PsyTrainingVideoPlayPresenter_MembersInjector(
      Provider<MediaPlayRepository> playerProvider,
      Provider<CourseLessonApi> downloadProvider,
      Provider<MediaPlayRepo> repoProvider) {
    this.playerProvider = playerProvider;
    this.downloadProvider = downloadProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public void injectMembers(PsyTrainingVideoPlayPresenter instance) {
    injectFields(instance);
  }

  public void injectFields(PsyTrainingVideoPlayPresenter instance) {
    MediaPlayPresenterMembersInjector.injectMediaPlayRepo(instance, playerProvider.get());
    MediaPlayPresenterMembersInjector.injectIoManager(instance, downloadProvider.get());
    setMediaPlayRepo(instance, repoProvider.get());
  }

  /**
   * Writes the protected field directly. The factory calls this method too, so both creation paths
   * set MediaPlayRepo the same way.
   */
  public static void setMediaPlayRepo(PsyTrainingVideoPlayPresenter instance, MediaPlayRepo mediaPlayRepo) {
    instance.mMediaPlayRepo = mediaPlayRepo;
  }
}
