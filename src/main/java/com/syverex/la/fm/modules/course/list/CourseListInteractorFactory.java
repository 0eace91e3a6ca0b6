/*
 * Supplies a CourseListContract.View2 on each get() by passing the FMCourseListFragment from its
 * provider to the module's provideView. This is the same type that CourseListPresenterImplFactory
 * gives to the GrowCourseListPresenter constructor.
 */
package com.syverex.la.fm.modules.course.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourseListInteractorFactory implements Factory {
  private final CourseListFragmentModule module;

  private final Provider<FMCourseListFragment> fragmentProvider;

  public CourseListInteractorFactory(CourseListFragmentModule module,
      Provider<FMCourseListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    return createInstance();
  }

  public CourseListContract.View2 createInstance() {
    // A null view from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNull(module.provideView(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CourseListContract.View2> create(CourseListFragmentModule module,
      Provider<FMCourseListFragment> fragmentProvider) {
    return new CourseListInteractorFactory(module, fragmentProvider);
  }
}
