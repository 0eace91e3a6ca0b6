/*
 * Builds a new MediaPlayPresenter2 on each get(). It constructs the presenter with the view from
 * viewProvider, then sets the repository and ioManager fields, in that order, through the members
 * injector's static setters. create wraps the three providers in a new factory.
 */
package com.syverex.la.allaboutplay.mediaplay;

import com.syverex.la.modules.downloadremark.api.CourseLessonApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MediaPlayPresenterFactory implements Factory<MediaPlayPresenter2> {
  private final Provider<MediaPlayContract.MediaPlayView> viewProvider;

  private final Provider<MediaPlayRepository> repoProvider;

  private final Provider<CourseLessonApi> ioManagerProvider;

  public MediaPlayPresenterFactory(
      Provider<MediaPlayContract.MediaPlayView> viewProvider,
      Provider<MediaPlayRepository> repoProvider,
      Provider<CourseLessonApi> ioManagerProvider) {
    this.viewProvider = viewProvider;
    this.repoProvider = repoProvider;
    this.ioManagerProvider = ioManagerProvider;
  }

  /**
   * Each call asks every provider for a value once, so whether instances are shared depends on the
   * providers.
   */
  @Override
  public MediaPlayPresenter2 get() {
    MediaPlayPresenter2 instance = new MediaPlayPresenter2(viewProvider.get());
    MediaPlayPresenterMembersInjector.injectMediaPlayRepo(instance, repoProvider.get());
    MediaPlayPresenterMembersInjector.injectIoManager(instance, ioManagerProvider.get());
    return instance;
  }

  public static Factory<MediaPlayPresenter2> create(
      Provider<MediaPlayContract.MediaPlayView> viewProvider, Provider<MediaPlayRepository> repoProvider, Provider<CourseLessonApi> ioManagerProvider) {
    return new MediaPlayPresenterFactory(viewProvider,repoProvider, ioManagerProvider);
  }
}
