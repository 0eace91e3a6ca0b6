/*
 * Builds a PsychoCourseDetailPresenter in two steps. The view goes in through the constructor, and
 * the repository is then field-injected through the static setter on the presenter's members
 * injector. Each get() builds a new presenter, and create() wraps the two providers in a new
 * factory.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PsychoCourseDetailPresenterFactory implements Factory<PsychoCourseDetailPresenter> {
  private final Provider<PsychoCourseDetailContract.View2> viewProvider;
  private final Provider<PsychoCourseDetailRepository> bizManagerProvider;

  @Override
  public PsychoCourseDetailPresenter get() {
    return createPresenter();
  }

  public PsychoCourseDetailPresenterFactory(
      Provider<PsychoCourseDetailContract.View2> viewProvider,
      Provider<PsychoCourseDetailRepository> bizManagerProvider) {
    this.viewProvider = viewProvider;
    this.bizManagerProvider = bizManagerProvider;
  }

  public PsychoCourseDetailPresenter createPresenter() {
    // The repository is set only after construction, so the presenter's constructor cannot use
    // mBizManager; it stays null until the next line runs.
    PsychoCourseDetailPresenter instance = new PsychoCourseDetailPresenter(viewProvider.get());
    PsychoCourseDetailPresenterMembersInjector.setBizManager(instance, bizManagerProvider.get());
    return instance;
  }

  public static Factory<PsychoCourseDetailPresenter> create(
      Provider<PsychoCourseDetailContract.View2> viewProvider,
      Provider<PsychoCourseDetailRepository> bizManagerProvider) {
    return new PsychoCourseDetailPresenterFactory(viewProvider, bizManagerProvider);
  }
}
