/*
 * Creates PlayRecordPresenterImpl objects for injection. The view from one provider goes into the
 * constructor. The CourseRepository from the other provider is then assigned to the presenter's
 * courseManager field through CoursePresenterInjectionMembersInjector. Each get() repeats both
 * provider calls and returns a new presenter.
 */
package com.syverex.la.study.modules.course.injection;

import com.syverex.la.study.modules.course.CourseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoursePresenterInjectionFactory implements Factory<PlayRecordPresenterImpl> {
  private final Provider<PlayRecordContract.PlayRecordView> chapterProvider;

  private final Provider<CourseRepository> courseManagerProvider;

  public CoursePresenterInjectionFactory(
      Provider<PlayRecordContract.PlayRecordView> chapterProvider,
      Provider<CourseRepository> courseManagerProvider) {
    this.chapterProvider = chapterProvider;
    this.courseManagerProvider = courseManagerProvider;
  }

  @Override
  public PlayRecordPresenterImpl get() {
    return newPresenter();
  }

  public PlayRecordPresenterImpl newPresenter() {
    PlayRecordPresenterImpl instance = new PlayRecordPresenterImpl(
        chapterProvider.get()
    );
    // Field injection has to follow construction because the field exists only on the built
    // object. Skipping this step would leave courseManager without the repository.
    CoursePresenterInjectionMembersInjector.setCourseManager(instance,
        courseManagerProvider.get());
    return instance;
  }

  public static Factory<PlayRecordPresenterImpl> create(
      Provider<PlayRecordContract.PlayRecordView> chapterProvider,
      Provider<CourseRepository> courseManagerProvider) {
    return new CoursePresenterInjectionFactory(chapterProvider, courseManagerProvider);
  }
}
