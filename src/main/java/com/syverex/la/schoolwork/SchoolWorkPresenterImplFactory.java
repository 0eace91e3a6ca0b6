/*
 * Dagger factory for SchoolWorkPresenterImpl: each get builds a new presenter from the view that
 * viewProvider supplies, then injects a manager from managerProvider, and create returns a new
 * factory on each call.
 */
package com.syverex.la.schoolwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolWorkPresenterImplFactory implements Factory<SchoolWorkPresenterImpl> {
  private final Provider<SchoolWorkContract.SchoolWorkView> viewProvider;

  private final Provider<SchoolWorkManager> managerProvider;

  public SchoolWorkPresenterImplFactory(
      Provider<SchoolWorkContract.SchoolWorkView> viewProvider, Provider<SchoolWorkManager> managerProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public SchoolWorkPresenterImpl get() {
    SchoolWorkPresenterImpl presenter = new SchoolWorkPresenterImpl(viewProvider.get());
    // The manager is not a constructor parameter, so it can only be set once construction is done.
    SchoolWorkPresenterImplMembersInjector.injectSchoolWorkManager(presenter, managerProvider.get());
    return presenter;
  }

  public static Factory<SchoolWorkPresenterImpl> create(
      Provider<SchoolWorkContract.SchoolWorkView> viewProvider, Provider<SchoolWorkManager> managerProvider) {
    return new SchoolWorkPresenterImplFactory(viewProvider, managerProvider);
  }
}
