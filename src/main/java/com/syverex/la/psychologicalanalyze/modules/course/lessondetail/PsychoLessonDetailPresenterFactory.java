/*
 * Builds a LessonDetailPresenter in two steps. The view goes into the constructor, then the model
 * is field-injected through the members injector's static setManager. Each get() returns a new
 * presenter, and create() wraps both providers in a new factory.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PsychoLessonDetailPresenterFactory implements Factory<LessonDetailPresenter> {
  /**
   * Supplies the LessonDetailContract.View2 passed to the presenter's constructor, not a
   * presenter.
   */
  private final Provider<LessonDetailContract.View2> presenterProvider;

  private final Provider<LessonDetailModel> managerProvider;

  @Override
  public LessonDetailPresenter get() {
    return createPresenter();
  }

  public PsychoLessonDetailPresenterFactory(Provider<LessonDetailContract.View2> presenterProvider,
      Provider<LessonDetailModel> managerProvider) {
    this.presenterProvider = presenterProvider;
    this.managerProvider = managerProvider;
  }

  public LessonDetailPresenter createPresenter() {
    // manager is set only after construction, so the constructor cannot rely on it.
    LessonDetailPresenter instance = new LessonDetailPresenter(presenterProvider.get());
    PsychoLessonDetailPresenterMembersInjector.setManager(instance, managerProvider.get());
    return instance;
  }

  public static Factory<LessonDetailPresenter> create(Provider<LessonDetailContract.View2> presenterProvider,
      Provider<LessonDetailModel> managerProvider) {
    return new PsychoLessonDetailPresenterFactory(presenterProvider, managerProvider);
  }
}
