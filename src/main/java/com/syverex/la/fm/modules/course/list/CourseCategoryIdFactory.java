/*
 * Supplies the course category id on each get() by passing the FMCourseListFragment from its
 * provider to CourseListFragmentModule.provideCategoryId.
 */
package com.syverex.la.fm.modules.course.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourseCategoryIdFactory implements Factory {
  private final CourseListFragmentModule module;

  private final Provider<FMCourseListFragment> fragmentProvider;

  public CourseCategoryIdFactory(CourseListFragmentModule module,
      Provider<FMCourseListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    return createInstance();
  }

  public String createInstance() {
    // A null id from the module throws a NullPointerException with this message here, instead of
    // reaching the presenter as null.
    return Preconditions.checkNotNull(module.provideCategoryId(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(CourseListFragmentModule module,
      Provider<FMCourseListFragment> fragmentProvider) {
    return new CourseCategoryIdFactory(module, fragmentProvider);
  }
}
