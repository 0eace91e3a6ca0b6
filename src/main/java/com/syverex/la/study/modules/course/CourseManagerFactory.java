/*
 * Supplies CourseRepository for injection. create() always returns the one shared factory
 * instance, but each get() builds a new repository, so nothing here is reused between calls.
 */
package com.syverex.la.study.modules.course;

import dagger.internal.Factory;

public final class CourseManagerFactory implements Factory<CourseRepository> {
  private static final CourseManagerFactory instance = new CourseManagerFactory();

  @Override
  public CourseRepository get() {
    return newCourseManager();
  }

  public CourseRepository newCourseManager() {
    return new CourseRepository();
  }

  public static Factory<CourseRepository> create() {
    return instance;
  }
}
