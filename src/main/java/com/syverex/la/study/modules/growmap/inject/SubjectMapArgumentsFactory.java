/*
 * Supplies the arguments Bundle of a SubjectMapFragment through SubjectMapModule.provideArguments,
 * which replaces a missing Bundle with an empty one. With the module as shown, the not-null check
 * cannot fail once the fragment is available. The position factory reads its value from this
 * Bundle.
 */
package com.syverex.la.study.modules.growmap.inject;

import android.os.Bundle;

import com.syverex.la.study.modules.growmap.SubjectMapFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubjectMapArgumentsFactory implements Factory<Bundle> {
  private final SubjectMapModule module;

  private final Provider<SubjectMapFragment> fragmentProvider;

  public SubjectMapArgumentsFactory(
      SubjectMapModule module, Provider<SubjectMapFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return Preconditions.checkNotNull(
        module.provideArguments(fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Bundle> create(
      SubjectMapModule module, Provider<SubjectMapFragment> fragmentProvider) {
    return new SubjectMapArgumentsFactory(module, fragmentProvider);
  }
}
