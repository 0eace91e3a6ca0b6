/*
 * Supplies the challenge-record presenter by passing the implementation from its Provider through
 * the module's providePresenter and rejecting a null result. get delegates to createPresenter, and
 * create is the static way to build the factory.
 */
package com.syverex.la.english.injection;

import com.syverex.la.english.EnglishChallengeRecordContract;
import com.syverex.la.english.EnglishChallengeRecordPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChallengeRecordPresenterFactory implements Factory<EnglishChallengeRecordContract.EnglishChallengeRecordPresenter> {
  private final ChallengeRecordActivityModule module;
  private final Provider<EnglishChallengeRecordPresenterImpl> presenterProvider;

  public ChallengeRecordPresenterFactory(
      ChallengeRecordActivityModule module, Provider<EnglishChallengeRecordPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EnglishChallengeRecordContract.EnglishChallengeRecordPresenter get() {
    return createPresenter();
  }

  /**
   * Each call fetches from presenterProvider again, so whether callers share one presenter depends
   * on that provider. A null from providePresenter throws NullPointerException with the given
   * message.
   */
  public EnglishChallengeRecordContract.EnglishChallengeRecordPresenter createPresenter() {
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EnglishChallengeRecordContract.EnglishChallengeRecordPresenter> create(
      ChallengeRecordActivityModule module, Provider<EnglishChallengeRecordPresenterImpl> presenterProvider) {
    return new ChallengeRecordPresenterFactory(module, presenterProvider);
  }
}
