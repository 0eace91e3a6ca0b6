/*
 * Sets the courseManager field of an existing RecommendPresenterImpl from a CourseRepository
 * provider. Because the interface is implemented raw, injectMembers casts its Object argument and
 * throws ClassCastException for other types. CoursePresenterFactory calls the static setter
 * directly after construction.
 */
package com.syverex.la.study.modules.course.presenter;

import com.syverex.la.study.modules.course.CourseRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoursePresenterMembersInjector
    implements MembersInjector {
  private Provider<CourseRepository> courseManagerProvider;

  public CoursePresenterMembersInjector(Provider<CourseRepository> courseManagerProvider) {
    this.courseManagerProvider = courseManagerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectCourseManager((RecommendPresenterImpl) instance);
  }

  public void injectCourseManager(RecommendPresenterImpl instance) {
    setCourseManager(instance, courseManagerProvider.get());
  }

  public static void setCourseManager(
      RecommendPresenterImpl instance, CourseRepository courseManager) {
    instance.courseManager = courseManager;
  }
}
