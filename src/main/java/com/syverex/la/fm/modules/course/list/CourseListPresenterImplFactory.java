/*
 * Constructs a new GrowCourseListPresenter on every get(). The View2 goes to the constructor, and
 * fmManager and courseCategoryId are then written through CourseListPresenterMembersInjector's
 * static setters.
 */
package com.syverex.la.fm.modules.course.list;

import com.syverex.la.fm.FmRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseListPresenterImplFactory implements Factory {
  private final Provider<CourseListContract.View2> interactorProvider;

  private final Provider<FmRepository> fmManagerProvider;

  /**
   * Read once per created presenter, so a presenter keeps the id it was built with even if the
   * provider later returns a different one.
   */
  private final Provider<String> categoryIdProvider;

  public CourseListPresenterImplFactory(Provider<CourseListContract.View2> interactorProvider,
      Provider<FmRepository> fmManagerProvider,
      Provider<String> categoryIdProvider) {
    this.interactorProvider = interactorProvider;
    this.fmManagerProvider = fmManagerProvider;
    this.categoryIdProvider = categoryIdProvider;
  }

  @Override
  public Object get() {
    return createInstance();
  }

  public GrowCourseListPresenter createInstance() {
    // The instance must exist before the two setters can write its fields; the setters do not
    // depend on each other's order.
    GrowCourseListPresenter instance = new GrowCourseListPresenter(interactorProvider.get());
    CourseListPresenterMembersInjector.injectFmManager(instance, fmManagerProvider.get());
    CourseListPresenterMembersInjector.injectCategoryId(instance, categoryIdProvider.get());
    return instance;
  }

  public static Factory<GrowCourseListPresenter> create(
      Provider<CourseListContract.View2> interactorProvider,
      Provider<FmRepository> fmManagerProvider,
      Provider<String> categoryIdProvider) {
    return new CourseListPresenterImplFactory(interactorProvider, fmManagerProvider, categoryIdProvider);
  }
}
