/*
 * Sets the LessonDetailModel manager field on an existing SharePresenter, asking the provider for
 * it on every injectMembers call. SharePresenterFactory reuses the static setManager after
 * constructing the presenter.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.share;

import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.LessonDetailModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharePresenterMembersInjector implements MembersInjector<SharePresenter> {
  private Provider<LessonDetailModel> managerProvider;

  public SharePresenterMembersInjector(Provider<LessonDetailModel> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(SharePresenter instance) {
    injectSharePresenter(instance);
  }

  public void injectSharePresenter(SharePresenter sharePresenter) {
    setManager(sharePresenter, managerProvider.get());
  }

  /**
   * Plain field write with no checks.
   */
  public static void setManager(SharePresenter instance, LessonDetailModel manager) {
    instance.manager = manager;
  }
}
