package com.syverex.la.psychologicalanalyze.modules.course.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PsychoCourseDetailPresenterFactory implements Factory<PsychoCourseDetailPresenter> {
  /**
   * Despite its name, this supplies the view, which is passed to the presenter constructor.
   */
  private final Provider<PsychoCourseDetailContract.View2> presenterProvider;
  private final Provider<PsychoCourseDetailRepository> bizManagerProvider;

  @Override
  public PsychoCourseDetailPresenter get() {
    return createPresenter();
  }

  public PsychoCourseDetailPresenterFactory(
      Provider<PsychoCourseDetailContract.View2> presenterProvider,
      Provider<PsychoCourseDetailRepository> bizManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.bizManagerProvider = bizManagerProvider;
  }

  /**
   * The constructor runs before the repository is assigned, so it must not rely on mBizManager.
   * Every call builds a fresh presenter and fetches a fresh repository.
   */
  public PsychoCourseDetailPresenter createPresenter() {
    PsychoCourseDetailPresenter instance = new PsychoCourseDetailPresenter(presenterProvider.get());
    PsychoCourseDetailPresenterMembersInjector.setBizManager(instance, bizManagerProvider.get());
    return instance;
  }

  public static Factory<PsychoCourseDetailPresenter> create(
      Provider<PsychoCourseDetailContract.View2> presenterProvider,
      Provider<PsychoCourseDetailRepository> bizManagerProvider) {
    return new PsychoCourseDetailPresenterFactory(presenterProvider, bizManagerProvider);
  }
}
