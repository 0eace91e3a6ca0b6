/*
 * Dagger factory that builds the challenges presenter. It takes a ChallengesRecordPresenter from
 * its provider and passes it through ChallengesProvidesModule.providePresenter. The factory caches
 * nothing itself; each get call goes back to the provider.
 */
package com.syverex.la.training.modules.challenges.injection;

import com.syverex.la.training.modules.challenges.ChallengesContract;
import com.syverex.la.training.modules.challenges.ChallengesRecordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<ChallengesContract.ChallengesPresenter> {
  private final ChallengesModule.ChallengesProvidesModule module;
  private final Provider<ChallengesRecordPresenter> presenterProvider;

  public PresenterFactory(ChallengesModule.ChallengesProvidesModule module, Provider<ChallengesRecordPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ChallengesContract.ChallengesPresenter get() {
    // A null from the module method fails here at once with a NullPointerException carrying this
    // message, instead of reaching the injected field.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used to build the factory from the module and the presenter provider.
   */
  public static Factory<ChallengesContract.ChallengesPresenter> create(ChallengesModule.ChallengesProvidesModule module, Provider<ChallengesRecordPresenter> presenterProvider) {
    return new PresenterFactory(module, presenterProvider);
  }
}
