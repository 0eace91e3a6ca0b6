/*
 * Builds a CourseDetailsPresenter for the injection graph. The view goes into the constructor, and
 * the repository is then written into the field by the members injector's static setter. Each get
 * call asks both providers and returns a new presenter.
 */
package com.syverex.la.coursedetails;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseDetailsPresenterFactory implements Factory<CourseDetailsPresenter> {
  private final Provider<CourseDetailsContract.View2> viewProvider;

  private final Provider<CourseDetailsRepository> repoProvider;

  @Override
  public CourseDetailsPresenter get() {
    return createPresenter();
  }

  public CourseDetailsPresenterFactory(Provider<CourseDetailsContract.View2> viewProvider, Provider<CourseDetailsRepository> repoProvider) {
    this.viewProvider = viewProvider;
    this.repoProvider = repoProvider;
  }

  /**
   * The repository is set only after construction, so the constructor itself must not use mRepo.
   */
  public CourseDetailsPresenter createPresenter() {
    CourseDetailsPresenter instance = new CourseDetailsPresenter(viewProvider.get());
    CourseDetailsPresenterMembersInjector.setRepo(instance, repoProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the two providers; no presenter instance is cached.
   */
  public static Factory<CourseDetailsPresenter> create(Provider<CourseDetailsContract.View2> viewProvider, Provider<CourseDetailsRepository> repoProvider) {
    return new CourseDetailsPresenterFactory(viewProvider, repoProvider);
  }
}
