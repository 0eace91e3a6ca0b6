/*
 * Writes a CourseRepository, fetched from the provider at injection time, into an existing
 * PsychoCourseListPresenter. CourseListPresenterFactory uses the static setManager after
 * construction.
 */
package com.syverex.la.psychologicalanalyze.modules.course.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseListPresenterMembersInjector implements MembersInjector<PsychoCourseListPresenter> {
  private Provider<CourseRepository> managerProvider;

  public CourseListPresenterMembersInjector(Provider<CourseRepository> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(PsychoCourseListPresenter instance) {
    injectCourseListPresenter(instance);
  }

  public void injectCourseListPresenter(PsychoCourseListPresenter psychoCourseListPresenter) {
    setManager(psychoCourseListPresenter, managerProvider.get());
  }

  public static void setManager(PsychoCourseListPresenter instance, CourseRepository manager) {
    // The target field is named manger, so any rename in the presenter must be mirrored here.
    instance.manger = manager;
  }
}
