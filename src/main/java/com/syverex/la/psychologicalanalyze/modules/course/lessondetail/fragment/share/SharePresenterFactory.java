/*
 * Creates a new SharePresenter on each get() call. It constructs the presenter with the ShareView
 * from the view provider, then assigns its LessonDetailModel manager through
 * SharePresenterMembersInjector.setManager. The static create returns a new factory over the two
 * providers.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.share;

import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.LessonDetailModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharePresenterFactory implements Factory<SharePresenter> {
  private final Provider<PsychoShareContract.ShareView> viewProvider;

  private final Provider<LessonDetailModel> managerProvider;

  public SharePresenterFactory(
      Provider<PsychoShareContract.ShareView> viewProvider, Provider<LessonDetailModel> managerProvider) { 
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public SharePresenter get() {
    return createPresenter();
  }

  public SharePresenter createPresenter() {
    // The view goes in through the constructor, and the manager is set only afterwards, so it is
    // not available inside the constructor.
    SharePresenter instance = new SharePresenter(viewProvider.get());
    SharePresenterMembersInjector.setManager(instance, managerProvider.get());
    return instance;
  }

  public static Factory<SharePresenter> create(
      Provider<PsychoShareContract.ShareView> viewProvider, Provider<LessonDetailModel> managerProvider) {
    return new SharePresenterFactory(viewProvider, managerProvider);
  }
}
