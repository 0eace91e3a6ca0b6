/*
 * Sets the mBiz field of a PsychoCourseNgcChoicePresenter from a biz provider; the presenter
 * factory calls the static setBiz right after it constructs the presenter.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PsychoCourseNGCChoicePresenterMembersInjector implements MembersInjector<PsychoCourseNgcChoicePresenter> {
  private Provider<PsychoNgcChoiceBiz> bizProvider;

  public PsychoCourseNGCChoicePresenterMembersInjector(Provider<PsychoNgcChoiceBiz> bizProvider) {
    this.bizProvider = bizProvider;
  }

  @Override
  public void injectMembers(PsychoCourseNgcChoicePresenter instance) {
    injectFields(instance);
  }

  public void injectFields(PsychoCourseNgcChoicePresenter instance) {
    setBiz(instance, bizProvider.get());
  }

  /**
   * Plain field write with no null check.
   */
  public static void setBiz(PsychoCourseNgcChoicePresenter instance, PsychoNgcChoiceBiz mBiz) {
    instance.mBiz = mBiz;
  }
}
