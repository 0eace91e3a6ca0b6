/*
 * Builds SchoolWorkDetailPresenter instances for dependency injection: get() passes the provided
 * view to the constructor and then sets the repository field through the members injector. Each
 * get() creates a new presenter and calls each provider once.
 */
package com.syverex.la.schoolwork.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolWorkDetailPresenter_Factory implements Factory<SchoolWorkDetailPresenter> {
  private final Provider<SchoolWorkDetailContract.SchoolWorkDetailView> viewProvider;

  private final Provider<SchoolWorkDetailRepository> managerProvider;

  public SchoolWorkDetailPresenter_Factory(
      Provider<SchoolWorkDetailContract.SchoolWorkDetailView> viewProvider,
      Provider<SchoolWorkDetailRepository> managerProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public SchoolWorkDetailPresenter get() {
    SchoolWorkDetailPresenter presenter = new SchoolWorkDetailPresenter(viewProvider.get());
    // The repository arrives only after construction, so the presenter's constructor cannot use
    // it.
    SchoolWorkDetailPresenter_MembersInjector.injectManager(presenter, managerProvider.get());
    return presenter;
  }

  public static Factory<SchoolWorkDetailPresenter> create(
      Provider<SchoolWorkDetailContract.SchoolWorkDetailView> viewProvider,
      Provider<SchoolWorkDetailRepository> managerProvider) {
    return new SchoolWorkDetailPresenter_Factory(viewProvider, managerProvider);
  }
}
