package com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PsychoCourseCataloguePresenterFactory implements Factory<CataloguePresenterImpl> {
  /**
   * Despite the field name, this yields the view, which is the presenter's only constructor
   * argument.
   */
  private final Provider<PsychoCourseCatalogueContract.CatalogueView> presenterProvider;

  @Override
  public CataloguePresenterImpl get() {
    return createPresenter();
  }

  public PsychoCourseCataloguePresenterFactory(Provider<PsychoCourseCatalogueContract.CatalogueView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Every call builds a new presenter. Reuse depends on the scope of the binding that uses this
   * factory.
   */
  public CataloguePresenterImpl createPresenter() {
    return new CataloguePresenterImpl(presenterProvider.get());
  }

  public static Factory<CataloguePresenterImpl> create(Provider<PsychoCourseCatalogueContract.CatalogueView> presenterProvider) {
    return new PsychoCourseCataloguePresenterFactory(presenterProvider);
  }
}
