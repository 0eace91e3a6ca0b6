/*
 * Supplies the arguments Bundle of a SelectBookVersionFragment through
 * SelectBookVersionModule.provideArguments. The module swaps in an empty Bundle when the fragment
 * has none, so the not-null check passes whenever the fragment itself is available. The subject
 * factory reads its value from this Bundle.
 */
package com.syverex.la.study.modules.growmap.inject;

import android.os.Bundle;

import com.syverex.la.study.modules.growmap.SelectBookVersionFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectBookVersionArgumentsFactory implements Factory<Bundle> {
  private final SelectBookVersionModule module;

  private final Provider<SelectBookVersionFragment> fragmentProvider;

  public SelectBookVersionArgumentsFactory(
      SelectBookVersionModule module, Provider<SelectBookVersionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return Preconditions.checkNotNull(
        module.provideArguments(fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module and provider without calling either.
   */
  public static Factory<Bundle> create(
      SelectBookVersionModule module, Provider<SelectBookVersionFragment> fragmentProvider) {
    return new SelectBookVersionArgumentsFactory(module, fragmentProvider);
  }
}
