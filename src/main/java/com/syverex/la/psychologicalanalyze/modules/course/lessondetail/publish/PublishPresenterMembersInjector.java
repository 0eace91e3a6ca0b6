/*
 * Writes a LessonDetailModel, fetched from its provider at injection time, into the manager field
 * of an existing PsychoPublishPresenter. PublishPresenterFactory also calls the static setManager.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.publish;

import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.LessonDetailModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishPresenterMembersInjector implements MembersInjector<PsychoPublishPresenter> {
  private Provider<LessonDetailModel> managerProvider;

  public PublishPresenterMembersInjector(Provider<LessonDetailModel> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(PsychoPublishPresenter instance) {
    injectPublishPresenter(instance);
  }

  public void injectPublishPresenter(PsychoPublishPresenter psychoPublishPresenter) {
    setManager(psychoPublishPresenter, managerProvider.get());
  }

  /**
   * Replaces any manager already set.
   */
  public static void setManager(PsychoPublishPresenter instance, LessonDetailModel manager) {
    instance.manager = manager;
  }
}
