/*
 * Builds PersonalInfoPresenter instances for Dagger. Each get() takes a view from the provider and
 * constructs a new presenter around it, so nothing is cached here. create is a static shortcut for
 * the constructor.
 */
package com.valvotro.opencourse.ui.fragment.personalcenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalInfoPresenter_Factory implements Factory<PersonalInfoPresenter> {
  private final Provider<IPersonalCenterContract.IPersonalInfoContract.IView> iViewProvider;

  public PersonalInfoPresenter_Factory(
      Provider<IPersonalCenterContract.IPersonalInfoContract.IView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public PersonalInfoPresenter get() {
    return new PersonalInfoPresenter(iViewProvider.get());
  }

  public static Factory<PersonalInfoPresenter> create(
      Provider<IPersonalCenterContract.IPersonalInfoContract.IView> iViewProvider) {
    return new PersonalInfoPresenter_Factory(iViewProvider);
  }
}
