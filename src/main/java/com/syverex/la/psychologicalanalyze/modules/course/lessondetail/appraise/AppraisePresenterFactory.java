/*
 * Builds a new PsychoAppraisePresenter on each get(). The view goes in through the constructor,
 * and the LessonDetailModel is then assigned through AppraisePresenterMembersInjector.setManager
 * before the presenter is returned. The static create wraps the two providers in a new factory.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.appraise;

import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.LessonDetailModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppraisePresenterFactory implements Factory<PsychoAppraisePresenter> {
  private final Provider<PsychoAppraiseContract.View2> viewProvider;

  private final Provider<LessonDetailModel> managerProvider;

  public AppraisePresenterFactory(
      Provider<PsychoAppraiseContract.View2> viewProvider, Provider<LessonDetailModel> managerProvider) { 
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public PsychoAppraisePresenter get() {
    return createPresenter();
  }

  public PsychoAppraisePresenter createPresenter() {
    // Construction comes before setManager, so code in the presenter's constructor sees manager
    // unset.
    PsychoAppraisePresenter instance = new PsychoAppraisePresenter(viewProvider.get());
    AppraisePresenterMembersInjector.setManager(instance, managerProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on every call. No instance is shared.
   */
  public static Factory<PsychoAppraisePresenter> create(
      Provider<PsychoAppraiseContract.View2> viewProvider, Provider<LessonDetailModel> managerProvider) {
    return new AppraisePresenterFactory(viewProvider, managerProvider);
  }
}
