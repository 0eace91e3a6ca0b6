/*
 * Dagger factory for CourseDetailsRepository. getFactory always hands out one shared factory
 * instance, but each get still creates a new repository through the no-argument constructor.
 */
package com.syverex.la.coursedetails;

import dagger.internal.Factory;

public final class CourseDetailsRepositoryFactory implements Factory<CourseDetailsRepository> {
  private static final CourseDetailsRepositoryFactory INSTANCE = new CourseDetailsRepositoryFactory();

  @Override
  public CourseDetailsRepository get() {
    return createRepository();
  }

  public CourseDetailsRepository createRepository() {
    return new CourseDetailsRepository();
  }

  public static Factory<CourseDetailsRepository> getFactory() {
    return INSTANCE;
  }
}
