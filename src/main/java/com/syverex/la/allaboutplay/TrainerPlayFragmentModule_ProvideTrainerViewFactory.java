/*
 * Exposes TrainerPlayFragment as ChestsView. get() obtains the fragment from its provider and
 * passes it through provideTrainerView on the held TrainerPlayFragmentModule, which returns the
 * fragment unchanged. A null result throws a NullPointerException with the quoted message.
 * create() only pairs the module with the provider.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.AllAboutPlayModule.TrainerModule.TrainerPlayFragmentModule;
import com.syverex.la.allaboutplay.trainer.ChestsView;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrainerPlayFragmentModule_ProvideTrainerViewFactory implements Factory<ChestsView> {
  private final TrainerPlayFragmentModule module;
  private final Provider<TrainerPlayFragment> fragmentProvider;

  public TrainerPlayFragmentModule_ProvideTrainerViewFactory(TrainerPlayFragmentModule module,
      Provider<TrainerPlayFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ChestsView get() {
    return Preconditions.checkNotNull(module.provideTrainerView(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChestsView> create(TrainerPlayFragmentModule module,
      Provider<TrainerPlayFragment> fragmentProvider) {
    return new TrainerPlayFragmentModule_ProvideTrainerViewFactory(module, fragmentProvider);
  }
}
