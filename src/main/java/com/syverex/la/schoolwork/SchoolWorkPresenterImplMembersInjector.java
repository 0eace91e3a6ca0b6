/*
 * Sets the SchoolWorkManager field on an existing SchoolWorkPresenterImpl, reading the provider on
 * each injectFields call, and SchoolWorkPresenterImplFactory also calls the static setter
 * directly.
 */
package com.syverex.la.schoolwork;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolWorkPresenterImplMembersInjector
    implements MembersInjector {
  private Provider<SchoolWorkManager> managerProvider;

  public SchoolWorkPresenterImplMembersInjector(Provider<SchoolWorkManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any other type makes this cast throw ClassCastException.
    injectFields((SchoolWorkPresenterImpl) instance);
  }

  public void injectFields(SchoolWorkPresenterImpl instance) {
    injectSchoolWorkManager(instance, managerProvider.get());
  }


  public static void injectSchoolWorkManager(SchoolWorkPresenterImpl instance, SchoolWorkManager mSchoolWorkManager) {
    instance.mSchoolWorkManager = mSchoolWorkManager;
  }
}
