/*
 * Sets the repository field on an existing SchoolWorkDetailPresenter, from the held provider in
 * injectMembers or from a value passed to the static injectManager.
 */
package com.syverex.la.schoolwork.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolWorkDetailPresenter_MembersInjector
    implements MembersInjector<SchoolWorkDetailPresenter> {
  private Provider<SchoolWorkDetailRepository> managerProvider;

  public SchoolWorkDetailPresenter_MembersInjector(
      Provider<SchoolWorkDetailRepository> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(SchoolWorkDetailPresenter instance) {
    injectManager(instance, managerProvider.get());
  }

  public static void injectManager(
      SchoolWorkDetailPresenter instance, SchoolWorkDetailRepository schoolWorkDetailManager) {
    // Assigns the package-private field directly, which requires this class to share the
    // presenter's package.
    instance.schoolWorkDetailManager = schoolWorkDetailManager;
  }
}
