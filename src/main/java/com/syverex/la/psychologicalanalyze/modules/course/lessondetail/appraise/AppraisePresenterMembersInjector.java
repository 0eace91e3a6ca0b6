/*
 * Assigns the LessonDetailModel manager field of an existing PsychoAppraisePresenter, taking a
 * value from the provider on each injection. AppraisePresenterFactory calls the static setManager
 * directly after construction.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.appraise;

import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.LessonDetailModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppraisePresenterMembersInjector implements MembersInjector<PsychoAppraisePresenter> {
  private Provider<LessonDetailModel> managerProvider;

  public AppraisePresenterMembersInjector(Provider<LessonDetailModel> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(PsychoAppraisePresenter instance) {
    injectAppraisePresenter(instance);
  }

  public void injectAppraisePresenter(PsychoAppraisePresenter psychoAppraisePresenter) {
    setManager(psychoAppraisePresenter, managerProvider.get());
  }

  /**
   * Overwrites any manager already present, so a second injection replaces it.
   */
  public static void setManager(PsychoAppraisePresenter instance, LessonDetailModel manager) {
    instance.manager = manager;
  }
}
