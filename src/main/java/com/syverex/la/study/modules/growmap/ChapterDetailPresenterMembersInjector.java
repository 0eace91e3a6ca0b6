/*
 * Sets the repository field of a ChapterDetailPresenter that is already built. injectMembers casts
 * its argument, so any other type throws ClassCastException.
 */
package com.syverex.la.study.modules.growmap;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterDetailPresenterMembersInjector
    implements MembersInjector {
  private Provider<GrowmapRepository> managerProvider;

  public ChapterDetailPresenterMembersInjector(Provider<GrowmapRepository> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectChapterDetailPresenter((ChapterDetailPresenter) instance);
  }

  public void injectChapterDetailPresenter(ChapterDetailPresenter instance) {
    injectManager(instance, managerProvider.get());
  }

  /**
   * Static, so the factory can call it without an injector instance.
   */
  public static void injectManager(ChapterDetailPresenter instance, GrowmapRepository manager) {
    instance.manager = manager;
  }
}
