/*
 * Supplies the challenge-record view by passing the activity from its Provider through the
 * module's provideView, which returns it unchanged as the view interface.
 */
package com.syverex.la.english.injection;

import com.syverex.la.english.EnglishChallengeRecordActivity;
import com.syverex.la.english.EnglishChallengeRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChallengeRecordViewFactory implements Factory<EnglishChallengeRecordContract.EnglishChallengeRecordView> {
  private final ChallengeRecordActivityModule module;
  private final Provider<EnglishChallengeRecordActivity> activityProvider;

  public ChallengeRecordViewFactory(
      ChallengeRecordActivityModule module, Provider<EnglishChallengeRecordActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public EnglishChallengeRecordContract.EnglishChallengeRecordView get() {
    return createView();
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with this message if the provider
   * yields null; otherwise the activity is returned as is. Nothing is cached here, so each get()
   * asks activityProvider again.
   */
  public EnglishChallengeRecordContract.EnglishChallengeRecordView createView() {
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EnglishChallengeRecordContract.EnglishChallengeRecordView> create(
      ChallengeRecordActivityModule module, Provider<EnglishChallengeRecordActivity> activityProvider) {
    return new ChallengeRecordViewFactory(module, activityProvider);
  }
}
