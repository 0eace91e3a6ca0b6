/*
 * Sets GrowMapPresenter's injected fields (repository, position, disk cache) from providers. The
 * static setters are also used by GrowMapPresenterFactory, so both paths assign the fields the
 * same way.
 */
package com.syverex.la.study.modules.growmap;

import com.syverex.la.kernal.cache.disk.DiskCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrowMapPresenterMembersInjector implements MembersInjector<GrowMapPresenter> {
  private Provider<GrowmapRepository> managerProvider;

  private Provider<Integer> positionProvider;

  private Provider<DiskCache> cacheProvider;

  public GrowMapPresenterMembersInjector(
      Provider<GrowmapRepository> managerProvider,
      Provider<Integer> positionProvider,
      Provider<DiskCache> cacheProvider) {
    this.managerProvider = managerProvider;
    this.positionProvider = positionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public void injectMembers(GrowMapPresenter instance) {
    // Each call takes fresh values from the providers in a fixed order: repository, then position,
    // then cache.
    injectManager(instance, managerProvider.get());
    injectPosition(instance, positionProvider.get());
    injectCache(instance, cacheProvider.get());
  }

  public static void injectManager(GrowMapPresenter instance, GrowmapRepository manager) {
    instance.manager = manager;
  }

  /**
   * Takes an int, so a boxed position from a provider is unboxed at the call site.
   */
  public static void injectPosition(GrowMapPresenter instance, int position) {
    instance.position = position;
  }

  public static void injectCache(GrowMapPresenter instance, DiskCache cache) {
    instance.cache = cache;
  }
}
