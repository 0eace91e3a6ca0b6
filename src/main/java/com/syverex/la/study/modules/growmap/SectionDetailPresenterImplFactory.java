/*
 * Builds a new SectionDetailPresenterImpl on each get() call. The view is passed through the
 * constructor, and the repository is then written into the injected field using the members
 * injector's static setter. Because manager is set only after construction, the constructor cannot
 * rely on it.
 */
package com.syverex.la.study.modules.growmap;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SectionDetailPresenterImplFactory
    implements Factory<SectionDetailPresenterImpl> {
  private final Provider<SectionDetailContract.SectionDetailView> viewProvider;

  private final Provider<GrowmapRepository> managerProvider;

  public SectionDetailPresenterImplFactory(
      Provider<SectionDetailContract.SectionDetailView> viewProvider,
      Provider<GrowmapRepository> managerProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public SectionDetailPresenterImpl get() {
    SectionDetailPresenterImpl instance =
        new SectionDetailPresenterImpl(viewProvider.get());
    SectionDetailPresenterMembersInjector.setManager(instance, managerProvider.get());
    return instance;
  }

  /**
   * Only stores the two providers; neither is called until get().
   */
  public static Factory<SectionDetailPresenterImpl> create(
      Provider<SectionDetailContract.SectionDetailView> viewProvider,
      Provider<GrowmapRepository> managerProvider) {
    return new SectionDetailPresenterImplFactory(viewProvider, managerProvider);
  }
}
