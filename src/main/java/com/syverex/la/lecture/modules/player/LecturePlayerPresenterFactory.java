/*
 * Creates a new LecturePlayerPresenter on every get(). The view provider feeds the constructor,
 * and the cache is then set as a field through the members injector's static method.
 */
package com.syverex.la.lecture.modules.player;

import com.syverex.la.lecture.modules.player.model.cache.LectureCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LecturePlayerPresenterFactory implements Factory<LecturePlayerPresenter> {
  private final Provider<PlayerContract.PlayerView> viewProvider;
  private final Provider<LectureCache> managerProvider;

  @Override
  public LecturePlayerPresenter get() {
    return newPresenter();
  }

  public LecturePlayerPresenterFactory(Provider<PlayerContract.PlayerView> viewProvider, Provider<LectureCache> managerProvider){
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
  }

  public LecturePlayerPresenter newPresenter() {
    LecturePlayerPresenter instance = new LecturePlayerPresenter(viewProvider.get());
    // Field injection follows construction, so the manager is still unset while the constructor
    // runs.
    LecturePlayerPresenterMembersInjector.injectManager(instance,managerProvider.get());
    return instance;
  }

  /**
   * Static entry point that returns the factory behind the Factory interface.
   */
  public static Factory<LecturePlayerPresenter> create(Provider<PlayerContract.PlayerView> viewProvider, Provider<LectureCache> managerProvider) {

    return new LecturePlayerPresenterFactory(viewProvider,managerProvider);
  }
}
