/*
 * Assigns a CourseRepository to the courseManager field of an existing PlayRecordPresenterImpl,
 * fetching it from the provider on each injection. The raw MembersInjector makes injectMembers
 * accept Object and cast it, so any other type throws ClassCastException.
 * CoursePresenterInjectionFactory reuses the static setter.
 */
package com.syverex.la.study.modules.course.injection;

import com.syverex.la.study.modules.course.CourseRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoursePresenterInjectionMembersInjector
    implements MembersInjector {
  private Provider<CourseRepository> courseManagerProvider;

  public CoursePresenterInjectionMembersInjector(
      Provider<CourseRepository> courseManagerProvider) {
    this.courseManagerProvider = courseManagerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectCourseManager((PlayRecordPresenterImpl) instance);
  }

  public void injectCourseManager(PlayRecordPresenterImpl instance) {
    setCourseManager(instance, courseManagerProvider.get());
  }

  public static void setCourseManager(
      PlayRecordPresenterImpl instance, CourseRepository courseManager) {
    instance.courseManager = courseManager;
  }
}
