/*
 * Dagger factory that builds a new PsychoAnalyzeBadgePresenter on each get, taking the View2 from
 * its provider at that moment; create wraps a provider in a factory.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.unfinishednum;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PsychoAnalyzeBadgePresenter_Factory implements Factory<PsychoAnalyzeBadgePresenter> {
  private final Provider<PsychoAnalyzeBadgeContract.View2> viewProvider;

  public PsychoAnalyzeBadgePresenter_Factory(Provider<PsychoAnalyzeBadgeContract.View2> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public PsychoAnalyzeBadgePresenter get() {
    // No instance is cached, so two get calls yield two presenters.
    return new PsychoAnalyzeBadgePresenter(viewProvider.get());
  }

  public static Factory<PsychoAnalyzeBadgePresenter> create(Provider<PsychoAnalyzeBadgeContract.View2> viewProvider) {
    return new PsychoAnalyzeBadgePresenter_Factory(viewProvider);
  }
}
