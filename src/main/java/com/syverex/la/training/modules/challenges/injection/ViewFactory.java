/*
 * Dagger factory that yields the challenges view. It takes the ChallengesRecordActivity from its
 * provider and returns it through ChallengesProvidesModule.provideView, going back to the provider
 * on every get call.
 */
package com.syverex.la.training.modules.challenges.injection;

import com.syverex.la.training.modules.challenges.ChallengesContract;
import com.syverex.la.training.modules.challenges.ChallengesRecordActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewFactory implements Factory<ChallengesContract.ChallengesView> {
  private final ChallengesModule.ChallengesProvidesModule module;
  private final Provider<ChallengesRecordActivity> activityProvider;

  public ViewFactory(ChallengesModule.ChallengesProvidesModule module, Provider<ChallengesRecordActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ChallengesContract.ChallengesView get() {
    // provideView returns its argument unchanged, so only a null activity from the provider can
    // trip this check.
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point pairing the module with the activity provider.
   */
  public static Factory<ChallengesContract.ChallengesView> create(ChallengesModule.ChallengesProvidesModule module, Provider<ChallengesRecordActivity> activityProvider) {
    return new ViewFactory(module, activityProvider);
  }
}
