/*
 * Builds a new PsychoCourseListPresenter on each get(). The view goes through the constructor, and
 * then a CourseRepository from the manager provider is assigned via
 * CourseListPresenterMembersInjector.setManager. The static create wraps both providers in a new
 * factory.
 */
package com.syverex.la.psychologicalanalyze.modules.course.list;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseListPresenterFactory implements Factory<PsychoCourseListPresenter> {
  private final Provider<PsychoCourseListContract.PsychoCourseListView> viewProvider;

  private final Provider<CourseRepository> managerProvider;

  public CourseListPresenterFactory(
      Provider<PsychoCourseListContract.PsychoCourseListView> viewProvider, Provider<CourseRepository> managerProvider) { 
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public PsychoCourseListPresenter get() {
    return createPresenter();
  }

  public PsychoCourseListPresenter createPresenter() {
    PsychoCourseListPresenter instance = new PsychoCourseListPresenter(viewProvider.get());
    // The repository is set after construction, so the constructor sees it unset.
    CourseListPresenterMembersInjector.setManager(instance, managerProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on every call.
   */
  public static Factory<PsychoCourseListPresenter> create(
      Provider<PsychoCourseListContract.PsychoCourseListView> viewProvider, Provider<CourseRepository> managerProvider) {
    return new CourseListPresenterFactory(viewProvider, managerProvider);
  }
}
