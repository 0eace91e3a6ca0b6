/*
 * Supplies a new CourseRepository on every get(). The factory itself is a stateless single
 * instance that create always returns.
 */
package com.syverex.la.psychologicalanalyze.modules.course.list;

import dagger.internal.Factory;

public final class CourseListManagerFactory implements Factory<CourseRepository> {
  private static final CourseListManagerFactory INSTANCE = new CourseListManagerFactory();

  @Override
  public CourseRepository get() {
    return createManager();
  }

  public CourseRepository createManager() {
    return new CourseRepository();
  }

  public static Factory<CourseRepository> create() {
    return INSTANCE;
  }
}
