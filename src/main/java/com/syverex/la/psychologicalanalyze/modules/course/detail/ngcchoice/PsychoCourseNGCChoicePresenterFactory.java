/*
 * Builds a PsychoCourseNgcChoicePresenter in two steps. The list view goes into the constructor,
 * then the biz object is field-injected through the members injector's static setBiz. Each get()
 * returns a new presenter, and create() wraps both providers in a new factory.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PsychoCourseNGCChoicePresenterFactory implements Factory<PsychoCourseNgcChoicePresenter> {
  private final Provider<NgcChoiceContract.NgcChoiceListView> viewProvider;

  private final Provider<PsychoNgcChoiceBiz> bizProvider;

  @Override
  public PsychoCourseNgcChoicePresenter get() {
    return createPresenter();
  }

  public PsychoCourseNGCChoicePresenterFactory(Provider<NgcChoiceContract.NgcChoiceListView> viewProvider,
      Provider<PsychoNgcChoiceBiz> bizProvider) {
    this.viewProvider = viewProvider;
    this.bizProvider = bizProvider;
  }

  public PsychoCourseNgcChoicePresenter createPresenter() {
    // mBiz is set only after the constructor returns, so the constructor cannot rely on it.
    PsychoCourseNgcChoicePresenter instance = new PsychoCourseNgcChoicePresenter(viewProvider.get());
    PsychoCourseNGCChoicePresenterMembersInjector.setBiz(instance, bizProvider.get());
    return instance;
  }

  public static Factory<PsychoCourseNgcChoicePresenter> create(
      Provider<NgcChoiceContract.NgcChoiceListView> viewProvider, Provider<PsychoNgcChoiceBiz> bizProvider) {
    return new PsychoCourseNGCChoicePresenterFactory(viewProvider, bizProvider);
  }
}
