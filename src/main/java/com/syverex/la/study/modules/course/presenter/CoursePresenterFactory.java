/*
 * Creates RecommendPresenterImpl objects. The RecommendView from one provider is passed to the
 * constructor. A CourseRepository from the other provider is then set on the presenter's
 * courseManager field through CoursePresenterMembersInjector. Every get() builds a new presenter
 * and queries both providers again.
 */
package com.syverex.la.study.modules.course.presenter;

import com.syverex.la.study.modules.course.CourseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoursePresenterFactory implements Factory<RecommendPresenterImpl> {
  private final Provider<RecommendContract.RecommendView> chapterProvider;

  private final Provider<CourseRepository> courseManagerProvider;

  public CoursePresenterFactory(
      Provider<RecommendContract.RecommendView> chapterProvider,
      Provider<CourseRepository> courseManagerProvider) {
    this.chapterProvider = chapterProvider;
    this.courseManagerProvider = courseManagerProvider;
  }

  @Override
  public RecommendPresenterImpl get() {
    return newPresenter();
  }

  public RecommendPresenterImpl newPresenter() {
    RecommendPresenterImpl instance = new RecommendPresenterImpl(chapterProvider.get());
    // This runs after the constructor, so the repository is on the built presenter before it is
    // handed back to the caller.
    CoursePresenterMembersInjector.setCourseManager(instance, courseManagerProvider.get());
    return instance;
  }

  public static Factory<RecommendPresenterImpl> create(
      Provider<RecommendContract.RecommendView> chapterProvider,
      Provider<CourseRepository> courseManagerProvider) {
    return new CoursePresenterFactory(chapterProvider, courseManagerProvider);
  }
}
