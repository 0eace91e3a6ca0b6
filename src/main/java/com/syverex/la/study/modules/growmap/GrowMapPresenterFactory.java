/*
 * Builds a GrowMapPresenter: the view goes through the constructor, then the repository, position
 * and disk cache are set with the static setters of GrowMapPresenterMembersInjector. Each get call
 * creates a new presenter and reads every provider again.
 */
package com.syverex.la.study.modules.growmap;

import com.syverex.la.kernal.cache.disk.DiskCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrowMapPresenterFactory implements Factory<GrowMapPresenter> {
  private final Provider<GrowMapContract.View2> viewProvider;

  private final Provider<GrowmapRepository> managerProvider;

  private final Provider<Integer> positionProvider;

  private final Provider<DiskCache> cacheProvider;

  public GrowMapPresenterFactory(
      Provider<GrowMapContract.View2> viewProvider,
      Provider<GrowmapRepository> managerProvider,
      Provider<Integer> positionProvider,
      Provider<DiskCache> cacheProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
    this.positionProvider = positionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public GrowMapPresenter get() {
    // The constructor runs before any field is set, so the presenter's fields are still unset
    // while its constructor runs.
    GrowMapPresenter instance = new GrowMapPresenter(viewProvider.get());
    GrowMapPresenterMembersInjector.injectManager(instance, managerProvider.get());
    // The Integer is unboxed for the int setter, so a provider returning null throws here.
    GrowMapPresenterMembersInjector.injectPosition(instance, positionProvider.get());
    GrowMapPresenterMembersInjector.injectCache(instance, cacheProvider.get());
    return instance;
  }

  /**
   * Same as calling the constructor; returned as the Factory interface.
   */
  public static Factory<GrowMapPresenter> create(
      Provider<GrowMapContract.View2> viewProvider,
      Provider<GrowmapRepository> managerProvider,
      Provider<Integer> positionProvider,
      Provider<DiskCache> cacheProvider) {
    return new GrowMapPresenterFactory(
        viewProvider, managerProvider, positionProvider, cacheProvider);
  }
}
