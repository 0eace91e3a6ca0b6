/*
 * Builds an IntroPresenterImpl from an IntroContract.IntroView. Each get() constructs a new
 * presenter, and create() returns a new factory around the provider.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.intro;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PsychoCourseIntroPresenterFactory implements Factory<IntroPresenterImpl> {
  /**
   * presenterProvider supplies the IntroView, not a presenter; createPresenter hands it to the
   * constructor.
   */
  private final Provider<IntroContract.IntroView> presenterProvider;

  @Override
  public IntroPresenterImpl get() {
    return createPresenter();
  }

  public PsychoCourseIntroPresenterFactory(Provider<IntroContract.IntroView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public IntroPresenterImpl createPresenter() {
    return new IntroPresenterImpl(presenterProvider.get());
  }

  public static Factory<IntroPresenterImpl> create(Provider<IntroContract.IntroView> presenterProvider) {
    return new PsychoCourseIntroPresenterFactory(presenterProvider);
  }
}
