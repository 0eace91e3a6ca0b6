/*
 * Builds a new ChapterDetailPresenter on each get(). The view from presenterProvider goes to the
 * constructor, and the repository is then set through
 * ChapterDetailPresenterMembersInjector.injectManager.
 */
package com.syverex.la.study.modules.growmap;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChapterDetailPresenterFactory implements Factory<ChapterDetailPresenter> {
  private final Provider<ChapterDetailView.ChapterDetailCallback> presenterProvider;

  private final Provider<GrowmapRepository> managerProvider;

  @Override
  public ChapterDetailPresenter get() {
    return createChapterDetailPresenter();
  }

  public ChapterDetailPresenterFactory(
      Provider<ChapterDetailView.ChapterDetailCallback> presenterProvider,
      Provider<GrowmapRepository> managerProvider) {
    this.presenterProvider = presenterProvider;
    this.managerProvider = managerProvider;
  }

  public ChapterDetailPresenter createChapterDetailPresenter() {
    // Constructor injection has to come first. The repository field stays null until the next line
    // runs, so the constructor can't use it.
    ChapterDetailPresenter instance = new ChapterDetailPresenter(presenterProvider.get());
    ChapterDetailPresenterMembersInjector.injectManager(instance, managerProvider.get());
    return instance;
  }

  public static Factory<ChapterDetailPresenter> create(
      Provider<ChapterDetailView.ChapterDetailCallback> presenterProvider,
      Provider<GrowmapRepository> managerProvider) {
    return new ChapterDetailPresenterFactory(presenterProvider, managerProvider);
  }
}
