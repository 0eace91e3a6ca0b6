/*
 * Builds a CataloguePresenterImpl by passing the catalogue view into its constructor. Each get()
 * makes a new presenter, and create() returns a new factory around the view provider.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PsychoCourseCataloguePresenterFactory implements Factory<CataloguePresenterImpl> {
  private final Provider<PsychoCourseCatalogueContract.CatalogueView> viewProvider;

  @Override
  public CataloguePresenterImpl get() {
    return createPresenter();
  }

  public PsychoCourseCataloguePresenterFactory(Provider<PsychoCourseCatalogueContract.CatalogueView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public CataloguePresenterImpl createPresenter() {
    // No field injection follows, unlike the detail presenter factory, so the view is the only
    // dependency.
    return new CataloguePresenterImpl(viewProvider.get());
  }

  public static Factory<CataloguePresenterImpl> create(Provider<PsychoCourseCatalogueContract.CatalogueView> viewProvider) {
    return new PsychoCourseCataloguePresenterFactory(viewProvider);
  }
}
