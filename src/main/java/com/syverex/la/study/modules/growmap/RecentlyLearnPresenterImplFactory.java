/*
 * create only stores the view and repository providers, and all building happens later in get().
 */
package com.syverex.la.study.modules.growmap;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new RecentlyLearnPresenter on each get() and sets its repository after
 * construction.
 */
public final class RecentlyLearnPresenterImplFactory implements Factory<RecentlyLearnPresenter> {
  /**
   * Supplies the RecentlyLearnView that is given to the presenter's constructor.
   */
  private final Provider<RecentlyLearnContract.RecentlyLearnView> presenterProvider;

  private final Provider<GrowmapRepository> managerProvider;

  @Override
  public RecentlyLearnPresenter get() {
    return createPresenter();
  }

  public RecentlyLearnPresenterImplFactory(
      Provider<RecentlyLearnContract.RecentlyLearnView> presenterProvider,
      Provider<GrowmapRepository> managerProvider) {
    this.presenterProvider = presenterProvider;
    this.managerProvider = managerProvider;
  }

  public RecentlyLearnPresenter createPresenter() {
    // The view goes in through the constructor. The repository is passed afterwards, with the new
    // instance, to GrowmapPageMembersInjector.setManager.
    RecentlyLearnPresenter instance = new RecentlyLearnPresenter(presenterProvider.get());
    GrowmapPageMembersInjector.setManager(instance, managerProvider.get());
    return instance;
  }

  public static Factory<RecentlyLearnPresenter> create(
      Provider<RecentlyLearnContract.RecentlyLearnView> presenterProvider,
      Provider<GrowmapRepository> managerProvider) {
    return new RecentlyLearnPresenterImplFactory(presenterProvider, managerProvider);
  }
}
