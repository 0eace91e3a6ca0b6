/*
 * Sets the mBizManager field of a PsychoCourseDetailPresenter from a repository provider. The
 * presenter factory calls the static setBizManager directly right after it constructs the
 * presenter.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PsychoCourseDetailPresenterMembersInjector implements MembersInjector<PsychoCourseDetailPresenter> {
  private Provider<PsychoCourseDetailRepository> bizManagerProvider;

  public PsychoCourseDetailPresenterMembersInjector(Provider<PsychoCourseDetailRepository> bizManagerProvider) {
    this.bizManagerProvider = bizManagerProvider;
  }

  @Override
  public void injectMembers(PsychoCourseDetailPresenter instance) {
    injectFields(instance);
  }

  public void injectFields(PsychoCourseDetailPresenter instance) {
    setBizManager(instance, bizManagerProvider.get());
  }

  /**
   * Plain field write with no null check, so a null repository is stored as given.
   */
  public static void setBizManager(PsychoCourseDetailPresenter instance, PsychoCourseDetailRepository mBizManager) {
    instance.mBizManager = mBizManager;
  }
}
