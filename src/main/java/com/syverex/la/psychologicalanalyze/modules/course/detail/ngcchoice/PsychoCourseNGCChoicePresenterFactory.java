package com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PsychoCourseNGCChoicePresenterFactory implements Factory<PsychoCourseNgcChoicePresenter> {
  /**
   * Despite the name, this supplies the view passed to the presenter constructor.
   */
  private final Provider<NgcChoiceContract.NgcChoiceListView> presenterProvider;

  private final Provider<PsychoNgcChoiceBiz> bizProvider;

  @Override
  public PsychoCourseNgcChoicePresenter get() {
    return createPresenter();
  }

  public PsychoCourseNGCChoicePresenterFactory(Provider<NgcChoiceContract.NgcChoiceListView> presenterProvider,
      Provider<PsychoNgcChoiceBiz> bizProvider) {
    this.presenterProvider = presenterProvider;
    this.bizProvider = bizProvider;
  }

  /**
   * The constructor runs before mBiz is assigned, so it must not depend on mBiz. Each call creates
   * both a new presenter and a new biz.
   */
  public PsychoCourseNgcChoicePresenter createPresenter() {
    PsychoCourseNgcChoicePresenter instance = new PsychoCourseNgcChoicePresenter(presenterProvider.get());
    PsychoCourseNGCChoicePresenterMembersInjector.setBiz(instance, bizProvider.get());
    return instance;
  }

  public static Factory<PsychoCourseNgcChoicePresenter> create(
      Provider<NgcChoiceContract.NgcChoiceListView> presenterProvider, Provider<PsychoNgcChoiceBiz> bizProvider) {
    return new PsychoCourseNGCChoicePresenterFactory(presenterProvider, bizProvider);
  }
}
