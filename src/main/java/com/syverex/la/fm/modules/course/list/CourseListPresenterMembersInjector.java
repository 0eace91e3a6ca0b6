/*
 * Sets fmManager and courseCategoryId on an existing GrowCourseListPresenter from two providers.
 * CourseListPresenterImplFactory calls the same static setters after constructing a presenter, so
 * both paths write the same two fields.
 */
package com.syverex.la.fm.modules.course.list;

import com.syverex.la.fm.FmRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseListPresenterMembersInjector implements
    MembersInjector {
  private  Provider<FmRepository> fmManagerProvider;
  
  private  Provider<String> categoryIdProvider;

  public CourseListPresenterMembersInjector(
      Provider<FmRepository> fmManagerProvider, Provider<String> categoryIdProvider) {
    this.fmManagerProvider = fmManagerProvider;
    this.categoryIdProvider = categoryIdProvider;
  }

  @Override
  public void injectMembers( Object instance) {
    // The cast is unchecked, so an argument of any other type throws ClassCastException.
    injectFields((GrowCourseListPresenter) instance);
  }

  public void injectFields(GrowCourseListPresenter instance) {
    injectFmManager(instance, fmManagerProvider.get());
    injectCategoryId(instance, categoryIdProvider.get());
  }

  public static void injectFmManager(GrowCourseListPresenter instance, FmRepository fmManager) {
    instance.fmManager = fmManager;
  }

  /**
   * The value set here comes from categoryIdProvider in injectFields.
   */
  public static void injectCategoryId(GrowCourseListPresenter instance, String courseCategoryId) {
    instance.courseCategoryId = courseCategoryId;
  }
}
