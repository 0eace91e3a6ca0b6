/*
 * Supplies CourseDetailsContract.Presenter by getting a CourseDetailsPresenter from
 * providerProvider on each get call and returning it through
 * CourseDetailsModule.provideCoursePresenter. checkNotNull throws with the given message if the
 * module returns null; create is a static shortcut for the constructor.
 */
package com.syverex.la.coursedetails.di;

import com.syverex.la.coursedetails.CourseDetailsContract;
import com.syverex.la.coursedetails.CourseDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoursePresenterFactory implements Factory<CourseDetailsContract.Presenter> {
  private final CourseDetailsModule module;

  private final Provider<CourseDetailsPresenter> providerProvider;

  public CoursePresenterFactory(CourseDetailsModule module,
      Provider<CourseDetailsPresenter> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CourseDetailsContract.Presenter get() {
    return Preconditions.checkNotNull(module.provideCoursePresenter(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CourseDetailsContract.Presenter> create(CourseDetailsModule module,
      Provider<CourseDetailsPresenter> providerProvider) {
    return new CoursePresenterFactory(module, providerProvider);
  }
}
