/*
 * Dagger members injector that sets the presenter's manager field from its provider; the factory
 * calls its static injectManager directly.
 */
package com.syverex.la.schoolwork.subject;

import com.syverex.la.schoolwork.SchoolWorkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolWorkSubjectPresenterMembersInjector implements MembersInjector<SchoolWorkSubjectPresenter> {
  private Provider<SchoolWorkManager> managerProvider;

  public SchoolWorkSubjectPresenterMembersInjector(Provider<SchoolWorkManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(SchoolWorkSubjectPresenter instance) {
    injectFields(instance);
  }

  public void injectFields(SchoolWorkSubjectPresenter instance) {
    injectManager(instance, managerProvider.get());
  }

  public static void injectManager(SchoolWorkSubjectPresenter instance, SchoolWorkManager mSchoolWorkManager) {
    instance.mSchoolWorkManager = mSchoolWorkManager;
  }
}
