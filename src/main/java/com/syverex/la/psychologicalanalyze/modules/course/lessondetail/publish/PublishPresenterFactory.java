/*
 * Produces a new PsychoPublishPresenter on each get(). It passes the PsychoPublishView from the
 * view provider to the constructor, then sets the LessonDetailModel manager through
 * PublishPresenterMembersInjector.setManager before returning. create wraps the same two providers
 * in a new factory.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.publish;

import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.LessonDetailModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishPresenterFactory implements Factory<PsychoPublishPresenter> {
  private final Provider<PsychoPublishContract.PsychoPublishView> viewProvider;

  private final Provider<LessonDetailModel> managerProvider;

  public PublishPresenterFactory(
      Provider<PsychoPublishContract.PsychoPublishView> viewProvider, Provider<LessonDetailModel> managerProvider) { 
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public PsychoPublishPresenter get() {
    return createPresenter();
  }

  public PsychoPublishPresenter createPresenter() {
    // The constructor runs before setManager, so code in the constructor sees manager unset.
    PsychoPublishPresenter instance = new PsychoPublishPresenter(viewProvider.get());
    PublishPresenterMembersInjector.setManager(instance, managerProvider.get());
    return instance;
  }

  /**
   * Returns a distinct factory on every call.
   */
  public static Factory<PsychoPublishPresenter> create(
      Provider<PsychoPublishContract.PsychoPublishView> viewProvider, Provider<LessonDetailModel> managerProvider) {
    return new PublishPresenterFactory(viewProvider, managerProvider);
  }
}
