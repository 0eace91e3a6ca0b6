/*
 * Sets LecturePlayerPresenter's manager field from a LectureCache provider. The static
 * injectManager does the write both for injectMembers and for the presenter factory.
 */
package com.syverex.la.lecture.modules.player;

import com.syverex.la.lecture.modules.player.model.cache.LectureCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LecturePlayerPresenterMembersInjector implements MembersInjector<LecturePlayerPresenter> {
  private Provider<LectureCache> managerProvider;

  public LecturePlayerPresenterMembersInjector(Provider<LectureCache> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(LecturePlayerPresenter instance) {
    injectFields(instance);
  }

  public void injectFields(LecturePlayerPresenter instance) {
    // Calls get() fresh on each injection; whether the cache is shared depends on the provider's
    // scope.
    injectManager(instance, managerProvider.get());
  }

  public static void injectManager(LecturePlayerPresenter instance, LectureCache manager) {
    instance.manager = manager;
  }
}
