/*
 * Turns a GrowCourseListPresenter into a CourseListContract.Presenter, the type that
 * FMCourseListFragmentMembersInjector sets on the fragment. It does this by passing the presenter
 * through the module's providePresenter on each get().
 */
package com.syverex.la.fm.modules.course.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourseListPresenterFactory implements Factory {
  private final CourseListFragmentModule module;

  private final Provider<GrowCourseListPresenter> presenterImplProvider;

  public CourseListPresenterFactory(CourseListFragmentModule module,
      Provider<GrowCourseListPresenter> presenterImplProvider) {
    this.module = module;
    this.presenterImplProvider = presenterImplProvider;
  }

  @Override
  public Object get() {
    return createInstance();
  }

  public CourseListContract.Presenter createInstance() {
    // The module decides what to return for the given presenter. A null result throws a
    // NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(module.providePresenter(presenterImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CourseListContract.Presenter> create(CourseListFragmentModule module,
      Provider<GrowCourseListPresenter> presenterImplProvider) {
    return new CourseListPresenterFactory(module, presenterImplProvider);
  }
}
