/*
 * Sets the manager field of a LessonDetailPresenter from a model provider; the presenter factory
 * calls the static setManager directly after construction.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PsychoLessonDetailPresenterMembersInjector implements MembersInjector<LessonDetailPresenter> {
  private Provider<LessonDetailModel> managerProvider;

  public PsychoLessonDetailPresenterMembersInjector(Provider<LessonDetailModel> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(LessonDetailPresenter instance) {
    injectFields(instance);
  }

  public void injectFields(LessonDetailPresenter instance) {
    setManager(instance, managerProvider.get());
  }

  /**
   * Plain field write with no null check.
   */
  public static void setManager(LessonDetailPresenter instance, LessonDetailModel manager) {
    instance.manager = manager;
  }
}
