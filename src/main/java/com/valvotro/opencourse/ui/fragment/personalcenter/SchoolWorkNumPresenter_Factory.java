/*
 * Builds SchoolWorkNumPresenter instances for Dagger. Each get() takes a view from the provider
 * and constructs a new presenter around it, so nothing is cached here. create is a static shortcut
 * for the constructor.
 */
package com.valvotro.opencourse.ui.fragment.personalcenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolWorkNumPresenter_Factory implements Factory<SchoolWorkNumPresenter> {
  private final Provider<IPersonalCenterContract.ISchoolWorkContract.IView> viewProvider;

  public SchoolWorkNumPresenter_Factory(
      Provider<IPersonalCenterContract.ISchoolWorkContract.IView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public SchoolWorkNumPresenter get() {
    return new SchoolWorkNumPresenter(viewProvider.get());
  }

  public static Factory<SchoolWorkNumPresenter> create(
      Provider<IPersonalCenterContract.ISchoolWorkContract.IView> viewProvider) {
    return new SchoolWorkNumPresenter_Factory(viewProvider);
  }
}
